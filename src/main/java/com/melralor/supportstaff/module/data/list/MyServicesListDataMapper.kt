/*
 * Converts a services payload into MyServiceListData. The result is a list of service groups, each
 * carrying its own sub-list of service entries, together with filter data. Null service lists and
 * null sub-lists become empty lists. The filter block, however, must be non-null here. Filter
 * items receive the same fixed false/true flags as elsewhere.
 */
package com.melralor.supportstaff.module.data.list

import com.melralor.core.ui.components.filter.FilterData
import com.melralor.core.ui.components.filter.FilterItem
import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.MyServiceListData
import com.melralor.supportstaff.module.data.ServiceList
import com.melralor.supportstaff.module.data.SubList

class MyServicesListDataMapper : Mapper<MyServicesListApi.DataZ, MyServiceListData>() {

    override fun mapFrom(from: MyServicesListApi.DataZ)
            : MyServiceListData {

        return MyServiceListData(
            mapServiceList(from.serviceList),
            mapFilterData(from.filterData)
        )
    }

    /**
     * A null input gives an empty list. Each group keeps its name and categoryId, and its entries
     * go through mapSubList in order.
     */
    private fun mapServiceList(from: List<MyServicesListApi.ServiceListZ>?): List<ServiceList> {
        val serviceList = arrayListOf<ServiceList>()
        if (from != null) {
            for (i in from.indices) {
                serviceList.add(
                    ServiceList(
                        from[i].name,
                        from[i].categoryId,
                        mapSubList(from[i].list)
                    )
                )
            }
        }
        return serviceList
    }

    /**
     * A null input gives an empty list. The ten fields are passed to SubList by position, so their
     * order must match its constructor.
     */
    private fun mapSubList(from: List<MyServicesListApi.SubListZ>?): List<SubList> {
        val subList = arrayListOf<SubList>()
        if (from != null) {
            for (i in from.indices) {
                subList.add(
                    SubList(
                        from[i].urlMode,
                        from[i].imageUrl,
                        from[i].createdDate,
                        from[i].endDate,
                        from[i].description,
                        from[i].position,
                        from[i].serviceTitle,
                        from[i].serviceUrl,
                        from[i].startDate,
                        from[i].serviceName
                    )
                )
            }
        }
        return subList
    }


    /**
     * Unlike the class-schedule mapper, this mapper does not accept a null filter block.
     */
    private fun mapFilterData(from: MyServicesListApi.FilterDataZ): FilterData {
        return FilterData(
            from.title,
            mapFilterListItem(from.categoryList)
        )
    }

    private fun mapFilterListItem(from: List<MyServicesListApi.FilterItemZ>): List<FilterItem> {
        val filterItems = arrayListOf<FilterItem>()

        from.map {
            filterItems.add(
                mapFilterItem(it)
            )
        }

        return filterItems
    }

    /**
     * The last two FilterItem arguments are always false and true.
     */
    private fun mapFilterItem(from: MyServicesListApi.FilterItemZ): FilterItem {
        return FilterItem(
            from.categoryName,
            from.categoryId,
            from.colorCode,
            false,
            true
        )
    }
}
