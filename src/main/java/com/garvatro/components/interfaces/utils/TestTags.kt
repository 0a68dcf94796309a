/*
 * Fixed string tags for locating the country selector and the phone, name, address and email
 * inputs in UI tests.
 */
package com.garvatro.components.interfaces.utils

/**
 * All ten values are distinct, so no two tags collide.
 */
object TestTags {
    const val COUNTRY: String = "country_selector"
    const val PHONE_NUMBER: String = "phone_input"
    const val FIRST_NAME: String = "first_name_input"
    const val LAST_NAME: String = "last_name_input"
    const val ADDRESS_LINE_1: String = "address_line_1_input"
    const val ADDRESS_LINE_2: String = "address_line_2_input"
    const val ZIP_CODE: String = "zip_code_input"
    const val ADDRESS_CITY: String = "city_input"
    const val COUNTY_PROVINCE: String = "county_province_input"
    const val ADDRESS_EMAIL: String = "email_input"
}
