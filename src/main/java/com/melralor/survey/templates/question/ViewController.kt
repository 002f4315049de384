/*
 * Single-method contract for going from a question back to the list.
 */
package com.melralor.survey.templates.question

interface ViewController { fun goToList() }
