package com.solbevio.mode

/**
 * Description: 健康指标设置项
 *
 * One indicator in a user's indicator list (trend page, home cards, widgets): its display name,
 * whether it is switched on (indexStatus, which starts from the isSelect argument), its place in
 * the list (indexNum, 1-based after a reorder), which indicator it is and, for drink items, the
 * amount in ml. Lists of these are saved with Gson; every constructor argument has a default, so
 * the class also has a no-argument constructor.
 *
 * mindexNum is the same sort position under the name the home-page card bean overrides. It has no
 * field of its own here, so a subclass that overrides it does not give Gson two fields of one name.
 */
open class HealthIndicesInfo(
    var indexName: String? = null,
    isSelect: Boolean = true,
    var indexNum: Int = 0,
    var indexType: IndexType = IndexType.WEIGHT,
    var amount: Int = 0,
    mindexNum: Int = indexNum,
) {

    /**
     * 是否开启（显示）该指标
     */
    var indexStatus: Boolean = isSelect

    open var mindexNum: Int
        get() = indexNum
        set(value) {
            indexNum = value
        }

    init {
        indexNum = mindexNum
    }
}
