/*
 * Shared callback that ignores an ApiError, for requests whose failures need no handling.
 */
package com.quadalin.giveaways.view

import unnamed.ApiError

object NoOpResultCallback : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {

    }

}
