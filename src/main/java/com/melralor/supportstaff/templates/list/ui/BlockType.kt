/*
 * Declares three block categories; no behaviour or values are attached here.
 */
package com.melralor.supportstaff.templates.list.ui

enum class BlockType {
		LessThenOneTimeBlock,
		BetweenOneAndTwoTimeBlock,
		TwoTimeBlock,
}
