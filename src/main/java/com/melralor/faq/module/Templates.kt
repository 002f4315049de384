/*
 * Template ids; show and pushView compare against each constant's name.
 */
package com.melralor.faq.module

enum class Templates(){
    list,
    detail;
}
