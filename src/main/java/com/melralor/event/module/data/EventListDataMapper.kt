/*
 * Converts the EventListAPI.DataZ payload into the app's Data model. mapFrom walks each entry of
 * eventList, copying plain fields in order and passing each nested object or list to a private
 * helper, then maps the optional filter block. A missing single object (category, location,
 * position, main image, filter data) stays null. A missing list (subcategories, social links,
 * gallery, attachments) becomes an empty list, so callers can iterate without null checks.
 */
package com.melralor.event.module.data

import com.melralor.core.ui.components.filter.FilterData
import com.melralor.core.ui.components.filter.FilterItem
import com.melralor.core.utils.Mapper

class EventListDataMapper : Mapper<EventListAPI.DataZ, Data>() {
    override fun mapFrom(from: EventListAPI.DataZ): Data {
        // EventList is built from positional arguments, so their order must follow its
        // constructor; if neighbouring parameters share a type, a misordered argument still
        // compiles and silently swaps values.
        return Data(
                from.eventList.map {
                    EventList(
                            it.imageScale,
                            it.description,
                            it.id,
                            it.startDate,
                            it.endDate,
                            it.publishedDate,
                            it.phone,
                            it.email,
                            mapCategory(it.category),
                            it.title,
                            it.allowSubscription,
                            it.isSlotAvailable,
                            it.isRegistered,
                            it.descriptionWithHtml,
                            it.eventUrl,
                            it.publishedBy,
                            it.brodcastUrl,
                            mapLocation(it.location),
                            mapSocial(it.social),
                            mapGallery(it.gallery),
                            mapAttachment(it.attachments),
                            mapMainImage(it.mainImage)
                    )
                },
                mapFilterData(from.filterData)
        )
    }

    private fun mapIos(from: EventListAPI.IosZ): Ios {
        return Ios(from.scheme)
    }

    /**
     * An absent category maps to null rather than an empty Category; a present category with no
     * subcategories still gets an empty subcategory list through mapSubcategory.
     */
    private fun mapCategory(from: EventListAPI.CategoryZ?): Category? {
        return from?.let {
            Category(
                    it.catId,
                    it.catName,
                    it.catColor,
                    mapSubcategory(it.subCategory)
            )
        }
    }

    /**
     * A new list is built on every call, so null or empty input yields an empty list, never null,
     * and input order is kept.
     */
    private fun mapSubcategory(from: List<EventListAPI.SubcategoryZ>?): List<Subcategory> {
        return mutableListOf<Subcategory>().apply {
            from?.forEach {
                add(
                        Subcategory(
                                it.subCatName,
                                it.subCatId,
                                it.parentId
                        )
                )
            }
        }
    }

    /**
     * Only a missing location yields null; a location without a position still maps, with a null
     * position.
     */
    private fun mapLocation(from: EventListAPI.LocationZ?): Location? {
        return from?.let {
            Location(
                    from.buildingName,
                    from.address,
                    mapPosition(from.position)
            )
        }
    }

    private fun mapPosition(from: EventListAPI.PositionZ?): Position? {
        return from?.let {
            Position(
                    from.latitude,
                    from.longitude
            )
        }
    }

    /**
     * Follows the same null-to-empty-list rule as mapSubcategory, keeping the order of the links.
     */
    private fun mapSocial(from: List<EventListAPI.SocialZ>?): List<Social> {
        return mutableListOf<Social>().apply {
            from?.forEach {
                add(
                        Social(
                                it.image,
                                it.url
                        )
                )
            }
        }
    }

    /**
     * Gallery entries keep their order; null input gives an empty list.
     */
    private fun mapGallery(from: List<EventListAPI.GalleryZ>?): List<Gallery> {
        return mutableListOf<Gallery>().apply {
            from?.forEach {
                add(
                        Gallery(
                                it.tooltip,
                                it.url
                        )
                )
            }
        }
    }

    /**
     * Each attachment is copied field by field with no filtering, so duplicates and entries with
     * any field value are kept.
     */
    private fun mapAttachment(from: List<EventListAPI.AttachmentsZ>?): List<Attachment> {
        return mutableListOf<Attachment>().apply {
            from?.forEach {
                add(
                        Attachment(
                                it.fileName,
                                it.extension,
                                it.attachmentUrl,
                                it.fileSize
                        )
                )
            }
        }
    }

    private fun mapMainImage(from: EventListAPI.MainImageZ?): MainImage? {
        return from?.let {
            MainImage(
                    from.tooltip,
                    from.url
            )
        }
    }

    /**
     * categoryList is non-nullable here, so an empty category list still produces a FilterData
     * with an empty item list; only a missing filter block gives null.
     */
    private fun mapFilterData(from: EventListAPI.FilterDataZ?): FilterData? {
        return from?.let {
            FilterData(
                    from.title,
                    mapFilterListItem(from.categoryList)
            )
        }
    }

    /**
     * One-to-one mapping that keeps the order and any duplicates of the incoming categories.
     */
    private fun mapFilterListItem(from: List<EventListAPI.FilterItemZ>): List<FilterItem> =
            from.map {
                mapFilterItem(it)
            }

    /**
     * The two trailing boolean arguments are fixed at false and true whatever the payload says, so
     * every filter item starts in the same state.
     */
    private fun mapFilterItem(from: EventListAPI.FilterItemZ): FilterItem {
        return FilterItem(
                from.categoryName,
                from.categoryId,
                from.colorCode,
                false,
                true
        )
    }
}
