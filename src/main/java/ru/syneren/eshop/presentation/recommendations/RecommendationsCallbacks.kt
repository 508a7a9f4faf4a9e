package ru.syneren.eshop.presentation.recommendations

/** The screen's actions: the presenter asks nothing of the screen here. */
interface RecommendationsCallbacks
