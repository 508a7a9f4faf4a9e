package ru.syneren.eshop.ui.recommendations

/** Makes the screen for RecommendationsFragment.Args. */
object RecommendationsFragmentFactory : () -> RecommendationsFragment {
    override fun invoke() = RecommendationsFragment()
}
