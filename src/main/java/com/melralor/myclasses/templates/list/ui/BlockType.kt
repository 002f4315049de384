package com.melralor.myclasses.templates.list.ui

/** How tall a timetable block is: under one time slot, between one and two, or two and more. */
enum class BlockType {
    LessThenOneTimeBlock,
    BetweenOneAndTwoTimeBlock,
    TwoTimeBlock,
}
