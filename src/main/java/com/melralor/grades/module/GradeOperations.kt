package com.melralor.grades.module

import com.melralor.core.implementations.Operations

/**
 * Operations of the grades module, checked with isUserAllowed against the role's permissions.
 */
enum class GradeOperations : Operations {
    studentView,
    activityView,
    create
}
