/*
 * Describes a user through institutional and personal information, a tracking flag, assignable
 * roles and optional analytics.
 */
package com.melralor.core.implementations

import com.melralor.core.analytics.Analytics

interface MooUser {

  val institutionalInformation: InstitutionalInformation

  val personalInformation: PersonalInformation

  var trackingEnabled: Boolean

  var roles: List<MooRole>

  val analytics: Analytics?
}
