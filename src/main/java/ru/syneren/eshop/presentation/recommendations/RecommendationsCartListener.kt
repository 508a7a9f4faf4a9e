package ru.syneren.eshop.presentation.recommendations

/** The screen's settings (the presenter's config): none so far. */
interface RecommendationsCartListener
