package com.bralazo.mobilepop.component.mycard.view

import android.content.Context
import android.widget.RadioButton

/**
 * 내카드 사용처 목록의 분류 버튼
 * - categoryName: 이 버튼이 고르는 사용처 분류 (버튼 글자)
 */
class CategoryButton(context: Context, val categoryName: String) : RadioButton(context) {
    init {
        text = categoryName
    }
}
