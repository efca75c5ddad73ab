/*
 * A Gson-mapped category holding a name and RGB components, converted to an Android color int with
 * a gray fallback and compared by value over all four fields.
 */
package unnamed

import android.graphics.Color
import com.quadalin.R
import com.quadalin.base.application.BaseApplication
import com.google.gson.annotations.SerializedName

class Category {

    @SerializedName("name")
    var name: String? = null

    @SerializedName("red")
    var red: Int = 0

    @SerializedName("green")
    var green: Int = 0

    @SerializedName("blue")
    var blue: Int = 0

    /**
     * Builds the color from red, green and blue only, and returns opaque dark gray (64, 64, 64) if
     * that throws; the baseColor default is read from app resources on every call that omits it.
     */
    fun toColorInt(baseColor: Int = BaseApplication.getAppContext().resources.getColor(R.color.colorPrimaryPink)) = kotlin.runCatching {
        Color.rgb(red, green, blue)
    }.getOrElse { Color.rgb(64, 64, 64) }

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else other is Category &&
                name == other.name &&
                red == other.red &&
                green == other.green &&
                blue == other.blue
    }

    override fun hashCode(): Int {
        // A null name hashes as 0; for example, name null, r=1, g=2, b=3 gives
        // ((0*31+1)*31+2)*31+3 = 1026.
        return ((name.hashCode() * 31 + red) * 31 + green) * 31 + blue
    }

    override fun toString(): String {
        return "Category(categoryName=$name, r=$red, g=$green, b=$blue)"
    }
}
