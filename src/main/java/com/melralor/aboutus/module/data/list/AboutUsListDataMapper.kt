/*
 * Copies each field of an AboutUsApi.Contract, in order, into a new AboutUsVO, with no checks or
 * conversions.
 */
package com.melralor.aboutus.module.data.list

import com.melralor.aboutus.module.data.AboutUsVO
import com.melralor.core.utils.Mapper

class AboutUsListDataMapper : Mapper<AboutUsApi.Contract, AboutUsVO>() {

    override fun mapFrom(item: AboutUsApi.Contract): AboutUsVO = AboutUsVO(item.title, item.appVersion, item.description, item.descriptionWithHtml)
}
