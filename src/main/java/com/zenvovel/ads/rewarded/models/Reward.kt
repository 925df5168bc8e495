/*
 * What a rewarded ad grants: an amount, an optional name, and whether viewing completed.
 */
package com.zenvovel.ads.rewarded.models

class Reward(
    val amount: Int,
    val name: String?,
    val isCompleted: Boolean
)
