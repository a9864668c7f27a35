package com.bralazo.mobilepop.common.data

/**
 * 앱 WebView 에서 열지 않고 외부 브라우저(앱)로 여는 도메인
 * - pathDomain: URL 의 host 또는 path 와 비교하는 값
 */
enum class ExternalPathDomains(val pathDomain: String) {
    NAVER_BLOG("blog.naver.com"),
    NAVER_BLOG_MOBILE("m.blog.naver.com"),
    INSTAGRAM("www.instagram.com"),
    YOUTUBE("www.youtube.com"),
    YOUTUBE_MOBILE("m.youtube.com"),
    PLAY_STORE("play.google.com"),
}
