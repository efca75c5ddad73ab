/*
 * Checks, under Robolectric with a bare Application, that each public field of ViewIds holds the
 * same id as the R.id field of that name, and that the resource table gives that id the same entry
 * name.
 */
package com.quadalin

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ViewIds

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceIdsTest {

    @Test
    fun viewIdsArePinnedInRAndInTheResourceApk() {
        val resources = RuntimeEnvironment.getApplication().resources
        val pinned = ViewIds::class.java.fields
        for (field in pinned) {
            val id = field.getInt(null)
            assertEquals(field.name, id, R.id::class.java.getField(field.name).getInt(null))
            assertEquals(field.name, resources.getResourceEntryName(id))
        }
        // The count of pinned fields is fixed too, so adding or removing a ViewIds field fails
        // here until this number changes with it.
        assertEquals(1064, pinned.size)
    }
}
