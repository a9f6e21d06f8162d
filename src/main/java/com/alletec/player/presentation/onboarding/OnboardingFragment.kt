/*
 * Supplies the pages of the onboarding flow to the OnboardingSupportFragment base: a full-size
 * background view as primary content, the loading logo as secondary content, no footer, and an
 * empty description for every position. onCreate sets the skip button text and the white dot
 * colour on the base before any views are created. Finishing the flow closes the host activity.
 */
package com.alletec.player.presentation.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.example.purpleiptv.R

class OnboardingFragment : OnboardingSupportFragment() {

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment OnboardingFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                OnboardingFragment().apply {
                    arguments = Bundle().apply {
                        putString("param1", param1)
                        putString("param2", param2)
                    }
                }
    }


    override fun getPageDescription(position: Int): String {
        return ""
    }

    override fun createPrimaryContent(inflater: LayoutInflater?, parent: ViewGroup?): View {
        // A plain View with the drawable set as its background, so the image stretches to the
        // view's bounds.
        val view = View(activity)
        view.background = ContextCompat.getDrawable(requireContext(), R.drawable.onboarding_background)
        return view
    }

    override fun createSecondaryContent(
            inflater: LayoutInflater?, parent: ViewGroup?,
            description: CharSequence?
    ): View? {
        val view = ImageView(requireActivity())
        view.setImageResource(R.drawable.loading_logo)
        return view
    }

    override fun createFooterContent(inflater: LayoutInflater?, parent: ViewGroup?): Nothing? {
        return null
    }

    override fun onOnboardingFinished() {
        super.onOnboardingFinished()
        // Ending the flow finishes the activity, which is how OnBoardingActivity is left, since
        // its back button does nothing.
        requireActivity().finish()
    }

    override fun onPageChanged(position: Int, count: Int) {
        super.onPageChanged(position, count)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate but before onCreateView, which comes later in the fragment
        // lifecycle.
        buttonText = resources.getString(R.string.skip)

        dotBackgroundColor = ContextCompat.getColor(requireActivity(), R.color.he_white)


    }

}
