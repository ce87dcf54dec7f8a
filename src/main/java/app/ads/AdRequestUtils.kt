package app.ads

import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import ads3.Logger

object AdRequestUtils {
    private val defaultKeywords = listOf("AI art", "photo editing", "image generator", "productivity", "document scan")

    // Used by applyParam when no param is passed
    @JvmField
    var defaultParam: AdRequestParam? = null

    @JvmStatic
    fun AdRequest.Builder.applyParam(param: AdRequestParam?, tag: String?): AdRequest.Builder {
        // An explicit param fully replaces defaultParam. If both are null, the builder is returned
        // unchanged and nothing is logged.
        val actualParam: AdRequestParam? = param ?: defaultParam
        actualParam?.let {
            // The same map is sent both as custom targeting and as AdMob network extras.
            this.addKeywords(it.keyword)
                .addTargeting(it.keyValue)
                .addExtras(it.keyValue)

            Logger.logInfo("FOR_TESTER_KEY_WORD",
                "[$tag] ==> keyword:${it.keyword.joinToString(",")}" + if(it.keyValue.isNullOrEmpty()) "" else
                    "\n" + "keyValue:${it.keyValue.entries.joinToString(",") { "[${it.key}:${it.value}]" }}")
        }
        return this
    }

    /**
     * Add the non-empty keywords
     * 비어 있지 않은 키워드 추가
     */
    fun AdRequest.Builder.addKeywords(keywords: List<String>): AdRequest.Builder {
        // Only empty strings are dropped; blank keywords made of spaces still pass.
        keywords.filter { it.isNotEmpty() }.forEach { keyword ->
            addKeyword(keyword)
        }
        return this
    }

    /**
     * Add custom targeting parameters, skipping empty values
     * 타겟팅 파라미터 추가
     */
    fun AdRequest.Builder.addTargeting(targeting: Map<String, String>): AdRequest.Builder {
        // Only values are checked, so an entry with an empty key is still added.
        targeting.filterValues { it.isNotEmpty() }.forEach { (key, value) ->
            addCustomTargeting(key, value)
        }
        return this
    }

    /**
     * Add extra parameters for AdMob as a network extras Bundle, skipping empty values
     * 키-값 쌍 추가 (AdMob용 Bundle 사용)
     */
    fun AdRequest.Builder.addExtras(extras: Map<String, String>): AdRequest.Builder {
        val bundle = Bundle()
        extras.filterValues { it.isNotEmpty() }.forEach { (key, value) ->
            bundle.putString(key, value)
        }
        // The bundle is added even when every value was empty.
        addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
        return this
    }
}
