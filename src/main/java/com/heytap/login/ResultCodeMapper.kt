/*
 * Turns a possibly null web-service result into an integer code.
 */
package com.heytap.login

import com.heytap.struct.webservice.opb.BaseResult

interface ResultCodeMapper {
  fun resolveResultCode(result: BaseResult<*>?): Int
}
