/*
 * Orders UserClass items by startTime using compareValues, where a null sorts first; any other
 * type throws ClassCastException.
 */
package com.melralor.supportstaff.templates.list.ui

import com.melralor.supportstaff.module.data.UserClass

class StartTimeComparator<T> : Comparator<T> {
    
    override fun compare(a: T, b: T): Int {
        val memberA = (a as UserClass)
        val memberB = (b as UserClass)
        return compareValues(memberA.startTime, memberB.startTime)
    }
    
}
