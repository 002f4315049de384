/*
 * Converts the list endpoint's raw response, ListApi.DataZ, into AnnouncementListData by copying
 * each announcement field for field and handing nested objects to private helpers. Null single
 * objects such as main image, location, position, category and filter data stay null. Null lists
 * of attachments, social links, gallery images and subcategories become empty lists, so those
 * fields are never null in the result. The filter block is mapped on its own into FilterData, and
 * every item in it is flagged as a category. The mapper has no fields, so one instance can be
 * reused across calls.
 */
package com.melralor.announcement.module.data.list

import com.melralor.announcement.module.data.Android
import com.melralor.announcement.module.data.AnnouncementList
import com.melralor.announcement.module.data.AnnouncementListData
import com.melralor.announcement.module.data.Attachment
import com.melralor.announcement.module.data.Category
import com.melralor.announcement.module.data.Gallery
import com.melralor.announcement.module.data.Ios
import com.melralor.announcement.module.data.Location
import com.melralor.announcement.module.data.MainImage
import com.melralor.announcement.module.data.Position
import com.melralor.announcement.module.data.Social
import com.melralor.announcement.module.data.Subcategory
import com.melralor.core.ui.components.filter.FilterData
import com.melralor.core.ui.components.filter.FilterItem
import com.melralor.core.utils.Mapper

class AnnouncementListDataMapper :
    Mapper<ListApi.DataZ, AnnouncementListData>() {
    /**
     * Output order follows input order, and a null announcementList yields an empty list, not
     * null, while filter data is mapped independently and may still be null.
     */
    override fun mapFrom(from: ListApi.DataZ): AnnouncementListData {
        val announcementList = mutableListOf<AnnouncementList>()
        if (from.announcementList != null) {
            // Each element is read through the nullable property with !!, and a one-item list
            // produces one AnnouncementList built from index 0.
            for (i in 0 until from.announcementList!!.size) {
                // The source field descriptionWithHtml feeds the target parameter
                // descriptionwithHtml, and every other field keeps its name.
                announcementList.add(
                    AnnouncementList(
                        imageScale = from.announcementList!![i].imageScale,
                        publishedBy = from.announcementList!![i].publishedBy,
                        announcementUrl = from.announcementList!![i].announcementUrl,
                        attachments = mapAttachment(from.announcementList!![i].attachments),
                        descriptionwithHtml = from.announcementList!![i].descriptionWithHtml,
                        social = mapSocial(from.announcementList!![i].social),
                        description = from.announcementList!![i].description,
                        shortDescription = from.announcementList!![i].shortDescription,
                        title = from.announcementList!![i].title,
                        mainImage = mapMainImage(from.announcementList!![i].mainImage),
                        phone = from.announcementList!![i].phone,
                        location = mapLocation(from.announcementList!![i].location),
                        id = from.announcementList!![i].id,
                        publishedDate = from.announcementList!![i].publishedDate,
                        category = mapCateogry(from.announcementList!![i].category),
                        email = from.announcementList!![i].email,
                        gallery = mapGallery(from.announcementList!![i].gallery)
                    )
                )
            }
        }

        return AnnouncementListData(
            announcementList,
            mapFilterData(from.filterData)
        )
    }

    /**
     * Copies tooltip and url as they are, or returns null when the source image is absent.
     */
    private fun mapMainImage(mainImageZ: ListApi.MainImageZ?): MainImage? {
        return if (mainImageZ != null) {
            MainImage(
                mainImageZ.tooltip,
                mainImageZ.url
            )
        } else
            null
    }

    /**
     * Builds a new list even for null input, so a missing attachments array maps to an empty list,
     * and fileSize and the other fields are copied without conversion.
     */
    private fun mapAttachment(attachmentZ: List<ListApi.AttachmentZ>?): List<Attachment> {
        val attachments = mutableListOf<Attachment>()
        if (attachmentZ != null) {
            for (i in 0 until attachmentZ.size) {
                attachments.add(
                    Attachment(
                        fileName = attachmentZ[i].fileName,
                        extension = attachmentZ[i].extension,
                        attachmentUrl = attachmentZ[i].attachmentUrl,
                        fileSize = attachmentZ[i].fileSize
                    )
                )
            }
        }
        return attachments
    }

    /**
     * Each subcategory keeps its parentId as received, with no check that it matches the enclosing
     * category.
     */
    private fun mapSubCateogry(subCategoryZ: List<ListApi.SubcategoryZ>?): List<Subcategory> {
        val subcategories = mutableListOf<Subcategory>()
        if (subCategoryZ != null) {
            for (i in 0 until subCategoryZ.size) {
                subcategories.add(
                    Subcategory(
                        subCatName = subCategoryZ[i].subCatName,
                        subCatId = subCategoryZ[i].subCatId,
                        parentId = subCategoryZ[i].parentId
                    )
                )
            }
        }
        return subcategories
    }

    private fun mapAndroid(androidZ: ListApi.AndroidZ): Android {
        return Android(
            scheme = androidZ.scheme
        )
    }

    private fun mapIos(iosZ: ListApi.IosZ): Ios {
        return Ios(
            scheme = iosZ.scheme
        )
    }

    /**
     * A null category stays null, but a null subcategory list becomes an empty list.
     */
    private fun mapCateogry(categoryZ: ListApi.CategoryZ?): Category? {
        return if (categoryZ != null) {
            // toMutableList gives Category its own mutable copy of the freshly built subcategory
            // list.
            Category(
                catId = categoryZ.catId,
                catName = categoryZ.catName,
                catColor = categoryZ.catColor,
                subcategory = mapSubCateogry(categoryZ.subcategory).toMutableList()
            )
        } else null
    }


    /**
     * Tooltip is copied unchanged, including null.
     */
    private fun mapGallery(galleryZ: List<ListApi.GalleryZ>?): List<Gallery> {
        val galleries = mutableListOf<Gallery>()
        if (galleryZ != null) {
            for (i in 0 until galleryZ.size) {
                galleries.add(
                    element = Gallery(
                        tooltip = galleryZ[i].tooltip,
                        url = galleryZ[i].url
                    )
                )
            }
        }
        return galleries
    }

    /**
     * Position goes through mapPosition, so a location without coordinates still maps, with a null
     * position.
     */
    private fun mapLocation(locationZ: ListApi.LocationZ?): Location? {
        return if (locationZ != null)
            Location(
                address = locationZ.address,
                position = mapPosition(locationZ.position),
                buildingName = locationZ.buildingName
            )
        else
            null
    }

    /**
     * Follows the same pattern as the other list helpers, with null in giving an empty list out
     * and order kept, so two SocialZ entries give two Social objects in the same order.
     */
    private fun mapSocial(socialZ: List<ListApi.SocialZ>?): List<Social> {
        val socials = mutableListOf<Social>()
        if (socialZ != null) {
            for (i in 0 until socialZ.size) {
                socials.add(
                    Social(
                        image = socialZ[i].image,
                        url = socialZ[i].url
                    )
                )
            }
        }
        return socials
    }

    private fun mapFilterData(filterData: ListApi.FilterDataZ?): FilterData? {
        // The early return means a response without filter data gives AnnouncementListData with
        // null filter data rather than an empty FilterData.
        filterData ?: return null
        return FilterData(
            title = filterData.title,
            filters = mapFilterListItem(filterData.categoryList)
        )
    }

    /**
     * categoryList is non-nullable here and is iterated directly, so an empty categoryList gives
     * FilterData with an empty filters list.
     */
    private fun mapFilterListItem(from: List<ListApi.FilterItemZ>): List<FilterItem> {
        val filterItemList = mutableListOf<FilterItem>()
        from.forEach {
            filterItemList.add(mapFilterItem(it))
        }
        return filterItemList
    }

    /**
     * Server categories are category items, starting unselected.
     */
    private fun mapFilterItem(from: ListApi.FilterItemZ): FilterItem {
        return FilterItem(
            name = from.categoryName,
            id = from.categoryId,
            color = from.colorCode,
            isCategory = true
        )
    }

    /**
     * Latitude and longitude are copied without range checks or conversion.
     */
    private fun mapPosition(positionZ: ListApi.PositionZ?): Position? {
        return if (positionZ != null)
            Position(
                latitude = positionZ.latitude,
                longitude = positionZ.longitude
            )
        else
            null
    }
}
