/* Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: no ad content, no network. */
package com.yandex.mobile.ads.common;

public final class AdRequestError {
}
