/*
 * ApiException with optional input errors; note constructor order (message, code) differs from its
 * parent's.
 */
package com.tormevex.pressa.data.remote

import com.tormevex.pressa.data.remote.dto.InputListErrors

class InputApiException(errorMessage: String, code: Int, listErrors: InputListErrors? = null) :
    ApiException(code, errorMessage) {

    val listErrors: InputListErrors? = listErrors
}
