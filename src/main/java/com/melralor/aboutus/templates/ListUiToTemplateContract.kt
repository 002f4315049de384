/*
 * Empty contract marking a template controller that a list UI talks to.
 */
package com.melralor.aboutus.templates

interface ListUiToTemplateContract {

}
