/*
 * Runs a three-page onboarding flow for a TV-style screen: Device Type, Select Language and All
 * set!. onCreateView inflates the layout, finds every view, fills pageTitles, reapplies colors set
 * before the view existed, and binds the device-type and language panels. onViewCreated starts the
 * logo animation; when it ends, logoAnimationFinished opens navigation and the enter animation
 * fills the views through populateViews. goToNextPage and goToPreviousPage change currentPage and
 * then call animateToPage, which swaps the page texts and panels while the old content is faded
 * out. A click on the last page sets RESULT_OK on the host activity and finishes it.
 */
package com.alletec.player.presentation.onboarding

import analytics.CountlyEvents
import config.AppStateUtils
import prefs.PrefKey
import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.leanback.widget.PagingIndicator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.example.purpleiptv.AppResources
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.alletec.player.common.PermissionUtils
import com.alletec.player.presentation.base.BaseFragment
import com.alletec.player.utils.AppPreferences
import com.alletec.player.utils.LocaleHelper
import adapters.LanguageAdapter
import java.util.Locale

/**
 * Subclasses supply the primary, secondary and footer content views and the page descriptions.
 * Click events from the Back, Next and Skip buttons reach this class through its
 * View.OnClickListener implementation.
 */
abstract class OnboardingSupportFragment : BaseFragment(), View.OnClickListener{

    companion object {
        const val LOG_TAG = "OnboardingF"
        const val DEBUG = false
        /**
         * Held in the companion object, so it is shared by every instance. Zero means not yet
         * computed; onCreateView then sets it once to TRANSLATION_DP times scaledDensity. For
         * example, 60 * 2.0 gives 120 px.
         */
        @JvmField
        var translationDistance = 0

        /**
         * Saved in onSaveInstanceState and read back in onViewCreated to resume the page and the
         * animation state.
         */
        const val KEY_CURRENT_PAGE_INDEX = "leanback.onboarding.current_page_index"
        const val KEY_LOGO_ANIMATION_FINISHED = "leanback.onboarding.logo_animation_finished"
        const val KEY_ENTER_ANIMATION_FINISHED = "leanback.onboarding.enter_animation_finished"

        /**
         * Time in milliseconds that the logo stays on screen after its enter animation, before the
         * exit animation starts.
         */
        const val LOGO_ANIMATION_DELAY: Long = 1333

        /**
         * Length of every fade and slide built by createSlideAnimator.
         */
        const val ANIMATION_DURATION: Long = 417

        /**
         * Offset between the title and the content animators, so the content moves just after the
         * title.
         */
        const val STAGGER_DELAY: Long = 33

        /**
         * Start delay for the incoming half of a page change. setupLanguageList also uses it as
         * the delay before scrolling the list.
         */
        const val PAGE_SCROLL_DELAY: Long = 500

        @JvmField
        val DECELERATE_INTERPOLATOR: TimeInterpolator = DecelerateInterpolator()

        @JvmField
        val ACCELERATE_INTERPOLATOR: TimeInterpolator = AccelerateInterpolator()

        // in sp
        const val TRANSLATION_DP = 60
    }
    /**
     * The page-change or enter set that is running now. animateToPage ends it before building a
     * new one.
     */
    private var currentAnimatorSet: AnimatorSet? = null
    private var onboardingActivity: OnBoardingActivity? = null
    /**
     * Gates all navigation. The click listener, the key listener, goToNextPage and
     * goToPreviousPage do nothing until the logo step sets it.
     */
    var logoAnimationFinished = false
    /**
     * When true, runEnterAnimation skips the animation unless it is forced. The value survives
     * recreation through the saved state.
     */
    var enterAnimationFinished = false
    /**
     * Index into pageTitles, kept between 0 and pageCount - 1 by goToNextPage and
     * goToPreviousPage.
     */
    var currentPage: Int = 0
    /**
     * Zero until onCreateView fills pageTitles. Code that runs earlier and compares against
     * pageCount - 1 sees -1.
     */
    val pageCount: Int
        get() = pageTitles.size
    @get:ColorInt
    var dotBackgroundColor: Int = 0
        /**
         * The flag lets onCreateView apply this color again when it is set before the indicator
         * exists.
         */
        @SuppressLint("RestrictedApi")
        set(color) {
            field = color
            dotColorSet = true
            if (pageIndicator != null) {
                pageIndicator!!.setDotBackgroundColor(field)
            }
        }
    private var titleColorSet: Boolean = false
    @get:ColorInt
    var titleColor: Int = 0
        set(color) {
            field = color
            titleColorSet = true
            if (titleText != null) {
                titleText!!.setTextColor(field)
            }
        }
    /**
     * The setter only stores the color. It reaches subtitleText only in onCreateView, so setting
     * it after the view is created has no visible effect.
     */
    private var subtitleColorSet: Boolean = false

    @get:ColorInt
    var subtitleColor: Int = 0
        set(color) {
            field = color
            subtitleColorSet = true
        }
    private var dotColorSet: Boolean = false
    private var arrowColorSet: Boolean = false
    @get:ColorInt
    var arrowColor: Int = 0
        @SuppressLint("RestrictedApi")
        set(color) {
            field = color
            arrowColorSet = true
            if (pageIndicator != null) {
                pageIndicator!!.setArrowColor(field)
            }
        }

    private var arrowBackgroundSet: Boolean = false
    @get:ColorInt
    var arrowBackgroundColor: Int = 0
        @SuppressLint("RestrictedApi")
        set(color) {
            field = color
            arrowBackgroundSet = true
            if (pageIndicator != null) {
                pageIndicator!!.setArrowBackgroundColor(field)
            }
        }
    private var buttonTextSet: Boolean = false


    /**
     * The titles also act as page keys. setTitleFromPage and the update*Page methods match these
     * exact strings, so renaming an entry here must be matched there.
     */
    val pageTitles = ArrayList<String>()

    private var isStartupDeviceSelect = false

    /**
     * Shared by the page indicator, the done button and the footer. It does nothing until the logo
     * animation has finished.
     */
    private val pageClickListener = View.OnClickListener {
        if (!logoAnimationFinished) {
            return@OnClickListener
        }
        // With three titles, this branch runs when currentPage is 2.
        if (currentPage == this@OnboardingSupportFragment.pageCount - 1) {
            val intent = Intent()
            onboardingActivity?.setResult(Activity.RESULT_OK, intent)
            // In debug builds, no event is recorded and the first-time preference is left
            // unchanged.
            if (!AppStateUtils.isDebugBuild()) {
                CountlyEvents.recordEvent(PurpleSDK.getCountly(), "User")
                AppPreferences.put(PrefKey.KEY_USER_FIRST_TIME, false)
            }
            onboardingActivity?.finish()
            onOnboardingFinished()
        } else {
            this@OnboardingSupportFragment.goToNextPage()
        }
    }
    /**
     * Returning true consumes the key. Before the logo finishes, every key except BACK is
     * swallowed, so BACK still reaches the activity.
     */
    private val pageKeyListener = View.OnKeyListener { view, keyCode, event ->
        if (!logoAnimationFinished) {
            return@OnKeyListener keyCode != KeyEvent.KEYCODE_BACK
        }
        // Pages change on key release. Returning false on ACTION_DOWN leaves the press unconsumed,
        // so each press moves at most one page.
        if (event.action == KeyEvent.ACTION_DOWN) {
            return@OnKeyListener false
        }
        when (keyCode) {
            // In right-to-left layouts, left and right are swapped, so left means forward.
            KeyEvent.KEYCODE_DPAD_LEFT -> if (isLtr) {
                this@OnboardingSupportFragment.goToPreviousPage()
            } else {
                this@OnboardingSupportFragment.goToNextPage()
            }
            KeyEvent.KEYCODE_BACK -> {
                // On the first page, BACK is not consumed and falls through to the activity.
                if (currentPage == 0) {
                    return@OnKeyListener false
                }
                this@OnboardingSupportFragment.goToPreviousPage()
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> if (isLtr) {
                this@OnboardingSupportFragment.goToNextPage()
            } else {
                this@OnboardingSupportFragment.goToPreviousPage()
            }
            else -> return@OnKeyListener false
        }
        true
    }

    private var themeWrapper: ContextThemeWrapper? = null
    /**
     * Always -1, so initThemeWrapper always resolves the onboardingTheme attribute.
     */
    val themeResId: Int
        get() = -1

    var pageIndicator: PagingIndicator? = null

    private var doneButton: View? = null

    /**
     * The cast to Button throws if the done_button view is another type.
     */
    var buttonText: CharSequence? = null
        set(charSequence) {
            field = charSequence
            buttonTextSet = true
            if (doneButton != null) {
                (doneButton as Button).text = field
            }
        }

    var footerView: View? = null
    private var splashImage: ImageView? = null
    private var iconImage: ImageView? = null

    /**
     * When the icon view already exists, setting a nonzero or zero resource also makes it visible.
     */
    var iconResource: Int = 0
        set(resourceId) {
            field = resourceId
            if (iconImage != null) {
                iconImage!!.setImageResource(field)
                iconImage!!.visibility = View.VISIBLE
            }
        }

    /**
     * Zero means no splash image. startLogoAnimation then uses createDefaultLogoAnimator, which
     * returns null, so the logo step is skipped.
     */
    var logoResId: Int = 0

    var titleText: TextView? = null
    var subtitleText: TextView? = null
    var contentView: View? = null
    var deviceTypeView: View? = null
    var languageView: View? = null
    var allSetView: View? = null

    var lottieView: LottieAnimationView? = null

    /**
     * Read from the configuration in onCreateView and used only by the key listener.
     * createSlideAnimator reads the direction from the view instead.
     */
    var isLtr: Boolean = false

    abstract fun getPageDescription(position: Int): CharSequence?

    open fun onPageChanged(newPage: Int, previousPage: Int) {

    }

    open fun onOnboardingFinished() {

    }

    /**
     * Expects currentPage to be the new page already; previousPage gives the direction. Timings:
     * title out at 0 ms, content out at 33, title in at 500, content in at 533. Each lasts 417 ms,
     * so the outgoing half ends at 450, before the new text slides in.
     */
    @SuppressLint("RestrictedApi")
    private fun animateToPage(previousPage: Int) {
        // end() moves the previous set to its final values and fires its end listeners, so a
        // pending text swap completes before the new animation starts.
        currentAnimatorSet?.end()
        pageIndicator?.onPageSelected(currentPage, true)

        val animators = ArrayList<Animator>()
        val exit: Animator

        // Moving forward. Old content leaves toward the start, and new content arrives from the
        // end.
        if (previousPage < currentPage) {
            // Slide the previous title/description out toward the start
            animators.add(createSlideAnimator(titleText, false, Gravity.START, 0))
            exit = createSlideAnimator(contentView, false, Gravity.START, STAGGER_DELAY)
            animators.add(exit)

            // Slide the new title/description in from the end
            animators.add(createSlideAnimator(titleText, true, Gravity.END, PAGE_SCROLL_DELAY))
            animators.add(createSlideAnimator(contentView, true, Gravity.END, PAGE_SCROLL_DELAY + STAGGER_DELAY))
        } else {
            // Slide the previous title/description out toward the end
            animators.add(createSlideAnimator(titleText, false, Gravity.END, 0))
            exit = createSlideAnimator(contentView, false, Gravity.END, STAGGER_DELAY)
            animators.add(exit)

            // Slide the new title/description in from the start
            animators.add(createSlideAnimator(titleText, true, Gravity.START, PAGE_SCROLL_DELAY))
            animators.add(createSlideAnimator(contentView, true, Gravity.START, PAGE_SCROLL_DELAY + STAGGER_DELAY))
        }

        // Captured at call time, so the listener shows this page even if currentPage has changed
        // before the exit animation ends.
        val page = currentPage
        exit.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The texts and panels change while the content is faded out. This is the same
                // sequence of updates that populateViews runs.
                setTitleFromPage(getPageTitle(page))
                updateDeviceTypePage(getPageTitle(page))
                updateLanguagePage(getPageTitle(page))
                updateAllSetPage(getPageTitle(page))
                subtitleText!!.text = getPageDescription(page)
            }
        })

        val context = context

        // Reaching the last page shows the done button and footer, fades the indicator out, and
        // sets it to GONE at the end.
        if (currentPage == this@OnboardingSupportFragment.pageCount - 1) {
            doneButton!!.visibility = View.VISIBLE
            footerView!!.visibility = View.VISIBLE
            val mNavigatorIterator = AnimatorInflater.loadAnimator(context, androidx.leanback.R.animator.lb_onboarding_page_indicator_fade_out)
            mNavigatorIterator.setTarget(pageIndicator)
            mNavigatorIterator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Hide the page indicator since our finish button has animated in.
                    pageIndicator?.visibility = View.GONE
                }
            })
            animators.add(mNavigatorIterator)
            val lastPageGuidanceTextChange =
                AnimatorInflater.loadAnimator(context, androidx.leanback.R.animator.lb_onboarding_start_button_fade_in)
            lastPageGuidanceTextChange.setTarget(footerView)
            animators.add(lastPageGuidanceTextChange)
        } else if (previousPage == this@OnboardingSupportFragment.pageCount - 1) {
            // Show the page indicator since our finish button is animating out.
            pageIndicator?.visibility = View.VISIBLE
            // Makes sense to animate if going back from the finish page and vice versa.
            val findringAnimation = AnimatorInflater.loadAnimator(context, androidx.leanback.R.animator.lb_onboarding_page_indicator_fade_in)
            findringAnimation.setTarget(pageIndicator)
            animators.add(findringAnimation)
            // Leaving the last page backward fades the footer out and sets it to GONE once the
            // fade ends.
            val mMealsRepository = AnimatorInflater.loadAnimator(context, androidx.leanback.R.animator.lb_onboarding_start_button_fade_out)
            mMealsRepository.setTarget(footerView)
            mMealsRepository.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    footerView!!.visibility = View.GONE
                }
            })
            animators.add(mMealsRepository)
        }

        currentAnimatorSet = AnimatorSet()
        currentAnimatorSet!!.playTogether(animators)
        currentAnimatorSet!!.start()
        // Called immediately, before any of the animations have finished.
        onPageChanged(currentPage, previousPage)


    }

    /**
     * Returns a set that plays a fade and a horizontal slide together. The offset is positive for
     * END in LTR, START in RTL, or RIGHT, and negative otherwise. With a distance of 120 in LTR,
     * END slides in from 120 to 0, and START slides out from 0 to -120.
     */
    private fun createSlideAnimator(
        target: View?,
        slideIn: Boolean,
        slideDirection: Int,
        startDelay: Long
    ): Animator {
        // requireView throws if the fragment has no view.
        val layoutDirection = requireView().layoutDirection
        val isLtr = layoutDirection == View.LAYOUT_DIRECTION_LTR
        val slideIntoScreen =
            isLtr && slideDirection == Gravity.END || !isLtr && slideDirection == Gravity.START || slideDirection == Gravity.RIGHT
        val translateDistance =
            if (slideIntoScreen) translationDistance.toFloat() else (-translationDistance).toFloat()

        val animator: ObjectAnimator
        val slideAnimator: ObjectAnimator
        if (slideIn) {
            animator = ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 1f)
            slideAnimator = ObjectAnimator.ofFloat(target, View.TRANSLATION_X, translateDistance, 0f)
            animator.interpolator = DECELERATE_INTERPOLATOR
            slideAnimator.interpolator = DECELERATE_INTERPOLATOR
        } else {
            animator = ObjectAnimator.ofFloat(target, View.ALPHA, 1f, 0f)
            slideAnimator = ObjectAnimator.ofFloat(target, View.TRANSLATION_X, 0f, translateDistance)
            animator.interpolator = ACCELERATE_INTERPOLATOR
            slideAnimator.interpolator = ACCELERATE_INTERPOLATOR
        }
        animator.duration = ANIMATION_DURATION
        animator.setTarget(target)
        slideAnimator.duration = ANIMATION_DURATION
        slideAnimator.setTarget(target)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animator, slideAnimator)
        // A zero delay leaves the set's default.
        if (startDelay > 0) {
            animatorSet.startDelay = startDelay
        }
        return animatorSet
    }

    /**
     * Returning null leaves the matching container unchanged. A non-null view is added to it and
     * the container is made visible.
     */
    abstract fun createPrimaryContent(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): View?

    abstract fun createSecondaryContent(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        description: CharSequence?
    ): View?

    abstract fun createFooterContent(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): View?

    fun createEnterAnimator(): Animator {

        // runEnterAnimation sets the target to contentView.
        return AnimatorInflater.loadAnimator(context, androidx.leanback.R.animator.lb_onboarding_description_enter)
    }

    /**
     * Returns null, so runEnterAnimation adds nothing extra.
     */
    fun createExtraExitAnimator(): Animator? {
        return null
    }

    /**
     * Returns null. When logoResId is 0, startLogoAnimation returns false and the caller marks the
     * logo step done at once.
     */
    fun createDefaultLogoAnimator(): Animator? {
        return null
    }

    fun createTitleAnimator(): Animator {

        return AnimatorInflater.loadAnimator(context, androidx.leanback.R.animator.lb_onboarding_title_enter)
    }

    /**
     * Does nothing before the logo finishes or on the last page. Otherwise it increments
     * currentPage and passes the old index as previousPage.
     */
    fun goToNextPage() {
        if (!logoAnimationFinished) {
            return
        }
        if (currentPage < this.pageCount - 1) {
            currentPage++
            this.animateToPage(currentPage - 1)
        }
    }

    /**
     * Mirror of goToNextPage. It does nothing on page 0.
     */
    fun goToPreviousPage() {
        if (!logoAnimationFinished) {
            return
        }
        if (currentPage > 0) {
            currentPage--
            this.animateToPage(currentPage + 1)
        }
    }

    /**
     * An unforced run, so the animation is skipped once enterAnimationFinished is true.
     */
    fun startEnterAnimation() {
        runEnterAnimation(false)
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside pageTitles.
     */
    fun getPageTitle(position: Int): String {
        return pageTitles[position]
    }

    /**
     * If the theme lacks onboardingTheme, themeWrapper stays null and inflaters are used without a
     * theme. context!! throws when the fragment is detached.
     */
    private fun initThemeWrapper() {
        val context = context
        val themeId = themeResId
        if (themeId == -1) {
            val attr = androidx.leanback.R.attr.onboardingTheme
            val outValue = TypedValue()
            if (context!!.theme.resolveAttribute(attr, outValue, true)) {
                themeWrapper = ContextThemeWrapper(context, outValue.resourceId)
            }
        } else {
            themeWrapper = ContextThemeWrapper(context, themeId)
        }
    }

    private fun cloneInflaterWithTheme(inflater: LayoutInflater): LayoutInflater {
        return if (themeWrapper != null) {
            inflater.cloneInContext(themeWrapper)
        } else {
            inflater
        }
    }

    /**
     * Selects and stores an initial device type, writes it into the label, and wires both options
     * so a tap stores the choice and moves forward.
     */
    @SuppressLint("StringFormatInvalid")
    fun bindDeviceTypeSelector(root: ViewGroup) {

        val tvlbl = root.findViewById<View>(AppResources.ViewIds.device_type_label) as TextView

        val tvorm_txt = root.findViewById<View>(AppResources.ViewIds.tv_option_text) as TextView
        val tvorm_mobile = root.findViewById<View>(AppResources.ViewIds.mobile_option_text) as TextView
        val option_mobile = root.findViewById<View>(AppResources.ViewIds.mobile_option) as LinearLayout
        val option_tvtxt = root.findViewById<View>(AppResources.ViewIds.tv_option) as LinearLayout
        tvorm_txt.text = resources.getString(AppResources.StringRes.device_tv)
        tvorm_mobile.text = resources.getString(AppResources.StringRes.device_mobile)
        option_tvtxt.isSelected = true
        var str: String
        // A stored choice ("TV" or "Mobile") is kept. Otherwise the default comes from device
        // detection. Either way it is written to preferences right away, so a device type is
        // stored even if the user never taps an option.
        val storedType = AppPreferences.getValue(PrefKey.KEY_DEVICE_TYPE)
        // A stored "Mobile" gives false whatever the hardware. Any other stored value, such as
        // null or empty, falls back to device detection.
        val isTv = if (storedType == "TV" || storedType == "Mobile") storedType == "TV" else PermissionUtils.isTvDevice(requireActivity())
        if (isTv) {
            option_mobile.isSelected = false
            option_tvtxt.isSelected = true
            appData().isMobile = false
            str = resources.getString(AppResources.StringRes.device_tv)
            AppPreferences.put(
                PrefKey.KEY_DEVICE_TYPE,
                "TV"
            )
        } else {
            option_tvtxt.isSelected = false
            option_mobile.isSelected = true
            appData().isMobile = true
            str = resources.getString(AppResources.StringRes.device_mobile)
            AppPreferences.put(
                PrefKey.KEY_DEVICE_TYPE,
                "Mobile"
            )

        }
        // A fixed locale keeps the formatting of the label independent of the device locale.
        val mLocale = Locale.US
        val mTxt =
            String.format(mLocale, requireContext().getString(AppResources.StringRes.device_type_format), str)
        tvlbl.text = mTxt
        // A tap updates the selection state and preferences but leaves the label text as it was.
        option_mobile.setOnClickListener {
            appData().isMobile = true
            AppPreferences.put(
                PrefKey.KEY_DEVICE_TYPE,
                "Mobile"
            )
            option_mobile.isSelected = true
            option_tvtxt.isSelected = false
            goToNextPage()
        }


        option_tvtxt.setOnClickListener {
            appData().isMobile = false
            AppPreferences.put(
                PrefKey.KEY_DEVICE_TYPE,
                "TV"
            )
            option_mobile.isSelected = false
            option_tvtxt.isSelected = true
            goToNextPage()
        }

    }

    private var recyclerView: RecyclerView? = null
    private var skipButton: TextView? = null
    private var backButton: TextView? = null
    private var nextButton: TextView? = null
    var languageAdapter: LanguageAdapter? = null

    /**
     * Must run after the layout is inflated. Each cast throws if an id is missing or has another
     * type.
     */
    fun bindNavigationViews(root: ViewGroup) {
        recyclerView = root.findViewById<View>(AppResources.ViewIds.language_list) as RecyclerView
        skipButton = root.findViewById<View>(AppResources.ViewIds.skip_button) as TextView
        backButton = root.findViewById<View>(AppResources.ViewIds.back_button) as TextView
        nextButton = root.findViewById<View>(AppResources.ViewIds.next_button) as TextView
        backButton!!.setOnClickListener(this)
        nextButton!!.setOnClickListener(this)
        skipButton!!.setOnClickListener(this)
        setupLanguageList()
    }

    /**
     * Reads the device type that bindDeviceTypeSelector has just stored, so languageList sees the
     * matching isMobile. The saved language code, or "en" if none is saved, marks the preselected
     * item.
     */
    fun setupLanguageList() {
        appData().isMobile = AppPreferences.getValue(PrefKey.KEY_DEVICE_TYPE) == "Mobile"
        val languages = appData().languageList()
        val adapter = LanguageAdapter(
            true, AppPreferences.getString(PrefKey.KEY_CURRENT_LANGUAGE_CODE, "en"),
            languages
        ) { selectedLanguage ->
            AppPreferences.put(
                PrefKey.KEY_CURRENT_LANGUAGE_CODE,
                selectedLanguage.languageCode ?: ""
            )
            LocaleHelper.wrapWithLocale(
                requireActivity(),
                selectedLanguage.languageCode ?: "en"
            )
            goToNextPage()
        }
        // Two-column vertical grid.
        recyclerView?.layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
        recyclerView?.adapter = adapter

        // Scroll to selected item after a short delay
        recyclerView?.postDelayed({
            // Runs 500 ms after setup. It scrolls only when the adapter reports a valid selected
            // index.
            if (adapter.selectedPosition != -1 && languages.size > adapter.selectedPosition) {
                recyclerView?.smoothScrollToPosition(adapter.selectedPosition)
            }
        }, PAGE_SCROLL_DELAY)
    }

    /**
     * Matches by reference against the three stored buttons and ignores any other view.
     */
    override fun onClick(v: View) {
        when (v) {
            backButton -> goToPreviousPage()
            nextButton, skipButton -> goToNextPage()
        }
    }

    /** Back shows from the second page on, Skip and Next up to the page before the last. */
    fun updateNavigationState() {
        // With three pages: on page 0, Back is hidden and Next is shown; on page 2, Back is shown
        // and Next and Skip are hidden. INVISIBLE keeps their layout space.
        backButton?.visibility = if (currentPage > 0) View.VISIBLE else View.INVISIBLE
        nextButton?.visibility = if (currentPage < pageCount - 1) View.VISIBLE else View.INVISIBLE
        skipButton?.visibility = nextButton?.visibility ?: View.INVISIBLE
    }

    /**
     * Returns true only when an animator was started. Its end listener then opens navigation and
     * starts the enter animation. Returns false when there is no context or no animator.
     */
    fun startLogoAnimation(): Boolean {
        val context = this.context ?: return false

        val animator: Animator?
        if (logoResId != 0) {
            splashImage!!.visibility = View.VISIBLE
            splashImage!!.setImageResource(logoResId)
            val in1 = AnimatorInflater.loadAnimator(context, androidx.leanback.R.animator.lb_onboarding_logo_enter)
            val out1 = AnimatorInflater.loadAnimator(context, androidx.leanback.R.animator.lb_onboarding_logo_exit)
            // Played in sequence after the enter animation, so the logo stays on screen for 1333
            // ms before it leaves.
            out1.startDelay = LOGO_ANIMATION_DELAY

            val sequence = AnimatorSet()
            sequence.playSequentially(in1, out1)
            sequence.setTarget(splashImage)
            animator = sequence
        } else {
            animator = createDefaultLogoAnimator()
        }

        if (animator != null) {
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    logoAnimationFinished = true
                    startEnterAnimation()
                }
            })
            animator.start()
            return true
        }
        return false
    }

    fun runEnterAnimation(force: Boolean) {
        val context = this.context ?: return
        // Runs before the finished check, so the views are filled even when the animation is
        // skipped.
        populateViews()
        if (enterAnimationFinished && !force) {
            return
        }

        val animatorSet = ArrayList<Animator>()
        val indicatorAnimation = AnimatorInflater.loadAnimator(context, androidx.leanback.R.animator.lb_onboarding_page_indicator_enter)
        // With a single page, the indicator animation targets the footer instead.
        indicatorAnimation.setTarget(if (this@OnboardingSupportFragment.pageCount > 1) pageIndicator else footerView)
        animatorSet.add(indicatorAnimation)

        val titleAnimator = createTitleAnimator()
        titleAnimator.setTarget(titleText)
        animatorSet.add(titleAnimator)

        val enterAnimation = createEnterAnimator()
        enterAnimation.setTarget(contentView)
        animatorSet.add(enterAnimation)

        val extraExit = createExtraExitAnimator()
        if (extraExit != null) {
            animatorSet.add(extraExit)
        }

        if (animatorSet.isEmpty()) {
            return
        }

        currentAnimatorSet = AnimatorSet()
        currentAnimatorSet!!.playTogether(animatorSet)
        currentAnimatorSet!!.start()
        currentAnimatorSet!!.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                enterAnimationFinished = true
            }
        })
        // Focus goes to the indicator so that its key listener receives D-pad presses.
        pageIndicator?.requestFocus()
    }

    /**
     * Fills the content containers, page indicator and texts for the current page.
     */
    @SuppressLint("RestrictedApi")
    fun populateViews() {

        // The splash image is hidden once the real content is shown.
        splashImage!!.visibility = View.GONE

        if (iconResource != 0) {
            iconImage!!.setImageResource(iconResource)
            iconImage!!.visibility = View.VISIBLE
        }
        // Setup the container and content view.

        val view = this.view
        // Content is inflated with the onboarding theme when initThemeWrapper found one.
        val inflater = LayoutInflater.from(context)
        val localInflater = cloneInflaterWithTheme(inflater)

        val primaryContainer = view!!.findViewById<View>(AppResources.ViewIds.primary_container) as ViewGroup
        val h = createPrimaryContent(localInflater, primaryContainer)
        if (h != null) {
            primaryContainer.visibility = View.VISIBLE
            primaryContainer.addView(h)
        }

        val contentContainer = view.findViewById<View>(AppResources.ViewIds.content_container) as ViewGroup
        // The current page title is passed as the description argument.
        val s = createSecondaryContent(
            localInflater,
            contentContainer,
            getPageTitle(currentPage)
        )
        if (s != null) {
            contentContainer.visibility = View.VISIBLE
            contentContainer.addView(s)
        }

        val footerContainer = view.findViewById<View>(AppResources.ViewIds.footer_container) as ViewGroup
        val q = createFooterContent(localInflater, footerContainer)
        if (q != null) {
            footerContainer.visibility = View.VISIBLE
            footerContainer.addView(q)
        }

        val navContainer = view.findViewById<View>(AppResources.ViewIds.navigation_container)
        navContainer.visibility = View.VISIBLE

        contentContainer.visibility = View.VISIBLE
        // Do SetPageIndicators.
        if (pageCount > 1) {
            // The dot count is set only when there is more than one page.
            pageIndicator?.setPageCount(pageCount)
            pageIndicator?.onPageSelected(currentPage, false)
        }

        // The last page shows the done button and footer; any other page shows the indicator.
        if (currentPage == pageCount - 1) {
            doneButton!!.visibility = View.VISIBLE
            footerView!!.visibility = View.VISIBLE
        } else {
            pageIndicator?.visibility = View.VISIBLE
        }
        setTitleFromPage(getPageTitle(currentPage))
        updateDeviceTypePage(getPageTitle(currentPage))
        updateLanguagePage(getPageTitle(currentPage))
        updateAllSetPage(getPageTitle(currentPage))

        // Do UpdateTextForCurrentPage.
        subtitleText!!.text = getPageDescription(currentPage)
    }

    /**
     * The title is matched without regard to case. On a match, this refreshes navigation, stores
     * that a default language was chosen, shows the panel and plays the Lottie animation;
     * otherwise the panel is hidden and the animation cancelled.
     */
    fun updateAllSetPage(pageTitle: CharSequence) {
        if (pageTitle.toString().lowercase(Locale.ROOT).equals("All set!".lowercase(Locale.ROOT), true)) {
            updateNavigationState()
            AppPreferences.put(PrefKey.KEY_USER_SELECT_DEFAULT_LANGUAGE, true)
            allSetView!!.visibility = View.VISIBLE
            lottieView?.setAnimation(AppResources.Raw.all_set_animation)
            lottieView?.playAnimation()
        } else {
            allSetView!!.visibility = View.GONE
            lottieView?.cancelAnimation()
        }
    }

    /**
     * The device panel is shown only for the "Device Type" title. Navigation visibility is
     * refreshed only on that match.
     */
    fun updateDeviceTypePage(pageTitle: CharSequence) {
        if (pageTitle.toString().lowercase(Locale.ROOT).equals("Device Type".lowercase(Locale.ROOT), true)) {
            deviceTypeView!!.visibility = View.VISIBLE
            updateNavigationState()
        } else {
            deviceTypeView!!.visibility = View.GONE
        }
    }

    /**
     * The language panel is shown only for the "Select Language" title, and navigation visibility
     * is refreshed when it matches.
     */
    fun updateLanguagePage(pageTitle: CharSequence) {
        if (pageTitle.toString().lowercase(Locale.ROOT).equals("Select Language".lowercase(Locale.ROOT), true)) {
            updateNavigationState()
            languageView!!.visibility = View.VISIBLE
        } else {
            languageView!!.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the fragment is hosted by any other activity.
        onboardingActivity = requireActivity() as OnBoardingActivity
        if (onboardingActivity != null) {
            // Defaults to false when the extra is absent.
            isStartupDeviceSelect = onboardingActivity!!.intent.getBooleanExtra("startup_device_select", false)
        }
    }



    /**
     * Order matters: the theme wrapper is resolved before inflation, colors are reapplied only
     * after the views are found, and the device selector is bound before the language list, which
     * reads the stored device type.
     */
    @SuppressLint("RestrictedApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        initThemeWrapper()
        val localInflater = cloneInflaterWithTheme(inflater)

        val root = localInflater.inflate(
            AppResources.LayoutIds.fragment_onboarding,
            container,
            false
        ) as ViewGroup

        val tv = root.findViewById<TextView>(AppResources.ViewIds.version_text)
        if (!AppStateUtils.isDebugBuild()) {
            tv!!.visibility = View.GONE
        } else {
            tv!!.visibility = View.VISIBLE
            tv.text = "V 2.0.2"
        }
        val direction = getResources().getConfiguration().getLayoutDirection();
        isLtr = direction == View.LAYOUT_DIRECTION_LTR
        pageIndicator = root.findViewById<View>(AppResources.ViewIds.page_indicator) as PagingIndicator
        pageIndicator?.setOnClickListener(pageClickListener)
        pageIndicator?.setOnKeyListener(pageKeyListener)

        doneButton = root.findViewById(AppResources.ViewIds.done_button)
        footerView = root.findViewById(AppResources.ViewIds.footer)

        doneButton?.setOnClickListener(pageClickListener)
        footerView?.setOnClickListener(pageClickListener)
        doneButton?.setOnKeyListener(pageKeyListener)
        footerView?.setOnKeyListener(pageKeyListener)

        iconImage = root.findViewById<View>(AppResources.ViewIds.icon_image) as ImageView
        splashImage = root.findViewById<View>(AppResources.ViewIds.splash_image) as ImageView

        titleText = root.findViewById<View>(AppResources.ViewIds.title_text) as TextView
        subtitleText = root.findViewById<View>(AppResources.ViewIds.subtitle_text) as TextView
        // populateViews and animateToPage set its text but leave its visibility unchanged.
        subtitleText!!.visibility = View.GONE
        contentView = root.findViewById(AppResources.ViewIds.content_view)

        deviceTypeView = root.findViewById(AppResources.ViewIds.device_type_view)
        languageView = root.findViewById(AppResources.ViewIds.language_view)
        allSetView = root.findViewById(AppResources.ViewIds.all_set_view)


        lottieView = root.findViewById(AppResources.ViewIds.lottie_view)
        // Cleared first, so a recreated view does not collect duplicate titles.
        this.pageTitles.clear()
        this.pageTitles.add("Device Type")
        this.pageTitles.add("Select Language")
        this.pageTitles.add("All set!")


        // Colors and texts set before the view existed are applied here through their flags.
        if (titleColorSet) {
            titleText!!.setTextColor(titleColor)
        }
        if (subtitleColorSet) {
            subtitleText!!.setTextColor(subtitleColor)
        }
        if (dotColorSet) {
            pageIndicator?.setDotBackgroundColor(dotBackgroundColor)
        }
        if (arrowColorSet) {
            pageIndicator?.setArrowColor(arrowColor)
        }
        if (arrowBackgroundSet) {
            pageIndicator?.setArrowBackgroundColor(arrowBackgroundColor)
        }
        if (buttonTextSet) {
            (doneButton as Button).text = buttonText
        }

        val context = this.context

        // Computed only once across all instances, the first time a view is created.
        if (OnboardingSupportFragment.translationDistance == 0) {
            val d = context!!.resources.displayMetrics.scaledDensity
            OnboardingSupportFragment.translationDistance = (TRANSLATION_DP * d).toInt()
        }
        bindDeviceTypeSelector(root)
        bindNavigationViews(root)

        return root
    }

    /**
     * The three values that onViewCreated reads back to resume the flow.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CURRENT_PAGE_INDEX, currentPage)
        outState.putBoolean(KEY_LOGO_ANIMATION_FINISHED, logoAnimationFinished)
        outState.putBoolean(KEY_ENTER_ANIMATION_FINISHED, enterAnimationFinished)
    }

    /**
     * On a fresh start, the logo waits for the first pre-draw so the views are laid out before
     * they animate. The listener removes itself, so it runs once, and returning true lets that
     * frame draw. On restore, the logo step resumes if unfinished; otherwise the enter step runs,
     * filling the views and skipping the animation once it has finished.
     */
    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateNavigationState()

        if (savedInstanceState == null) {
            currentPage = 0
            logoAnimationFinished = false
            enterAnimationFinished = false
            pageIndicator?.onPageSelected(0, false)
            view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    this@OnboardingSupportFragment.requireView().viewTreeObserver
                        .removeOnPreDrawListener(this)
                    if (!startLogoAnimation()) {
                        logoAnimationFinished = true
                        startEnterAnimation()
                    }
                    return true
                }
            })
        } else {
            currentPage = savedInstanceState.getInt(KEY_CURRENT_PAGE_INDEX)
            logoAnimationFinished = savedInstanceState.getBoolean(KEY_LOGO_ANIMATION_FINISHED)
            enterAnimationFinished = savedInstanceState.getBoolean(KEY_ENTER_ANIMATION_FINISHED)
            if (!logoAnimationFinished) {
                if (!startLogoAnimation()) {
                    logoAnimationFinished = true
                    startEnterAnimation()
                }
            } else {
                startEnterAnimation()
            }
        }

        pageIndicator?.requestFocus()
    }

    /**
     * Maps the literal page keys to localized string resources. An unmatched title leaves the
     * title empty.
     */
    fun setTitleFromPage(pageTitle: String) {
       if (titleText != null) {
            titleText!!.setText(
                when (pageTitle) {
                    "All set!" -> getResources().getString(
                        AppResources.StringRes.all_set
                    )
                    "Device Type" -> getResources().getString(
                        AppResources.StringRes.device_type
                    )
                    "Select Language" -> getResources().getString(
                        AppResources.StringRes.select_language
                    )
                    "Boot Option" -> getResources().getString(
                        AppResources.StringRes.boot_option
                    )

                    else -> ""
                }
            )
        }
    }


}
