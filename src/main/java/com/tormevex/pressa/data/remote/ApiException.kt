/*
 * Carries a numeric code and a never-null message string as an IOException.
 */
package com.tormevex.pressa.data.remote

import java.io.IOException

open class ApiException(val code : Int, expMessage : String? = null) : IOException() {

    val expMessage : String = expMessage.orEmpty()
}
