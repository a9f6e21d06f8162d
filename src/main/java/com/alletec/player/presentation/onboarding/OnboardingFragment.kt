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
                    // The values are stored under the keys "param1" and "param2". Nothing in this
                    // class reads them back.
                    arguments = Bundle().apply {
                        putString("param1", param1)
                        putString("param2", param2)
                    }
                }
    }


    /**
     * Every position gets an empty string.
     */
    override fun v0(position: Int): String {
        return ""
    }

    /**
     * A plain View with the onboarding background, so no layout file is inflated.
     */
    override fun H0(inflater: LayoutInflater?, parent: ViewGroup?): View {
        val view = View(activity)
        view.background = ContextCompat.getDrawable(requireContext(), R.drawable.onboarding_background)
        return view
    }

    override fun I0(
            inflater: LayoutInflater?, parent: ViewGroup?,
            description: CharSequence?
    ): View? {
        val view = ImageView(requireActivity())
        view.setImageResource(R.drawable.loading_logo)
        return null
    }

    override fun L0(inflater: LayoutInflater?, parent: ViewGroup?): Nothing? {
        return null
    }

    /**
     * The hosting activity is finished after the superclass handling, so this fragment's screen
     * does not stay open.
     */
    override fun O0() {
        super.O0()
        requireActivity().finish()
    }

    override fun Q0(position: Int, count: Int) {
        super.Q0(position, count)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        r1(resources.getString(R.string.skip))

        W0(ContextCompat.getColor(requireActivity(), R.color.he_white))


    }

}
