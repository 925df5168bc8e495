// Stand-in of the Mintegral SDK (an ad service not served here).
package com.mbridge.msdk.out

class RewardInfo(val rewardName: String?, val rewardAmount: String?, val isCompleteView: Boolean)
