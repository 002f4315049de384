/*
 * Orders classes by ascending start time; compareValues places a null start time before any value.
 */
package com.melralor.myclasses.templates.list.ui

import com.melralor.myclasses.module.data.UserClass

class UserClassStartTimeComparator : Comparator<UserClass> {
    override fun compare(o1: UserClass, o2: UserClass): Int {
        return compareValues(o1.startTime, o2.startTime)
    }
}
