package com.melralor.core.implementations

import com.melralor.core.analytics.Analytics
import com.melralor.core.datasources.MooEntity
import com.melralor.core.publicinterfaces.MooConfiguration

interface MooRole : MooEntity {

  val id: String

  val name: String

  val mooToken: String

  /**
   * Analytics and the two properties below follow whatever currentConfiguration returns at the
   * time of reading.
   */
  val analytics: Analytics? get() = currentConfiguration?.analytics

  val configurationId: String? get() = currentConfiguration?.id

  val configuration: String

  val configurationName: String? get() = currentConfiguration?.name

  val configurations: List<MooConfiguration>

  val currentConfiguration: MooConfiguration?

  fun copy(mooToken: String): MooRole

}
