/*
 * Hosts the member's profile screens: it loads the profile from the API, shows four fragments one
 * at a time behind a menu, uploads a new avatar and logs the member out. initUI reads the saved
 * user, creates the four fragments once and shows the user info one, then getProfile stores
 * profileData for the fragments. String events on EventBus tie it to other screens: it posts
 * "UPDATE_PROFILE", "UPDATE_AVATAR" and "UPDATE_LOGGED", and reloads the name on
 * "UPDATE_USER_INFO".
 */
package com.melsatix.alowings.profile.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.melsatix.alowings.R
import com.melsatix.alowings.base.BaseActivity
import com.melsatix.alowings.home.model.UserInfo
import com.melsatix.alowings.profile.fragment.AchievementsFragment
import com.melsatix.alowings.profile.fragment.NewsFragment
import com.melsatix.alowings.profile.fragment.TipsFragment
import com.melsatix.alowings.profile.fragment.UserInfoFragment
import com.melsatix.alowings.profile.model.Avatar
import com.melsatix.alowings.profile.model.Profile
import com.melsatix.alowings.profile.model.ProfileData
import com.melsatix.alowings.services.ApiUtils
import com.melsatix.alowings.utils.SharePrefUtil
import com.melsatix.alowings.utils.Util
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_profile.*
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Request code that pairs the picker opened from imgAvatar with its result in onActivityResult.
 */
private const val PICK_AVATAR = 100

/**
 * Loads the member's profile for its fragments, which it keeps alive and swaps with attach/detach
 * in frContainer (UserInfoFragment's child navigator uses this activity's fragment manager).
 */
class ProfileActivity : BaseActivity(), View.OnClickListener {
    /**
     * Public so the fragments can read the loaded profile; null until getProfile succeeds.
     */
    var profileData: ProfileData? = null
    /**
     * Saved user from SharePrefUtil; its id goes with each API call here, and 0 is sent when it is
     * missing.
     */
    var userInfo: UserInfo? = null

    private var userInfoFragment: UserInfoFragment? = null
    private var achievementsFragment: AchievementsFragment? = null
    private var newsFragment: NewsFragment? = null
    private var tipsFragment: TipsFragment? = null
    /**
     * Fragment now attached in frContainer; null before the first showFragment.
     */
    private var currentFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        // Registered for the whole lifetime, so events posted while another screen is on top arrive.
        EventBus.getDefault().register(this)
        // initUI must run first, because getProfile sends userInfo's id.
        initUI()
        getProfile()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initUI() {
        userInfo = SharePrefUtil(this).getUserInfo()
        tvFullName.text = userInfo?.fullName

        // Each fragment is created once and reused, so switching menu items keeps the fragment
        // instances.
        userInfoFragment = UserInfoFragment().newInstance()
        achievementsFragment = AchievementsFragment().newInstance()
        newsFragment = NewsFragment().newInstance()
        tipsFragment = TipsFragment().newInstance()

        lnUserInfo.setOnClickListener(this)
        lnAchievements.setOnClickListener(this)
        lnNews.setOnClickListener(this)
        lnTips.setOnClickListener(this)
        lnLogout.setOnClickListener(this)
        imgAvatar.setOnClickListener(this)
        showFragment(userInfoFragment!!, lnUserInfo)
    }

    private fun showFragment(fragment: Fragment, menu: View) {
        // Tapping the menu item already shown does nothing.
        if (fragment == currentFragment) return
        val transaction = supportFragmentManager.beginTransaction()
        // Detach drops the old fragment's view but keeps the instance in the manager for a later
        // attach.
        currentFragment?.let { transaction.detach(it) }
        // A fragment shown before comes back with attach, and a new one is added. Example: user
        // info to tips adds tips, and tips back to user info attaches user info.
        if (fragment.isDetached) transaction.attach(fragment) else transaction.add(R.id.frContainer, fragment)
        transaction.commit()
        currentFragment = fragment
        // Only the menu item passed in is selected; lnLogout is not part of this group.
        for (ln in listOf(lnUserInfo, lnAchievements, lnNews, lnTips)) ln.isSelected = ln == menu
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.lnUserInfo -> showFragment(userInfoFragment!!, lnUserInfo)
            R.id.lnAchievements -> showFragment(achievementsFragment!!, lnAchievements)
            R.id.lnNews -> showFragment(newsFragment!!, lnNews)
            R.id.lnTips -> showFragment(tipsFragment!!, lnTips)
            R.id.imgAvatar -> startActivityForResult(
                Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_AVATAR)
            R.id.lnLogout -> {
                SharePrefUtil(this).setLogged(false)
                // The login flag and the saved user are cleared before "UPDATE_LOGGED" is posted,
                // so subscribers that read SharePrefUtil find the member logged out.
                SharePrefUtil(this).saveUserInfo(null)
                EventBus.getDefault().post("UPDATE_LOGGED")
                finish()
            }
        }
    }

    private fun getProfile() {
        if (Util.isOnline(this)) {
            showLoading()
            ApiUtils.getAPIService().getProfile(Util.md5("YOUR_API_KEY"), userInfo?.id ?: 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ profile: Profile? ->
                    hideLoading()
                    // Only status 1 replaces profileData; any other reply keeps the old data and
                    // shows the server's message.
                    if (profile != null && profile.status == 1) {
                        profileData = profile.data
                        tvFullName.text = profileData?.userInfo?.fullName
                        // Sticky, because UserInfoFragment listens only while it is started.
                        EventBus.getDefault().postSticky("UPDATE_PROFILE")
                    } else {
                        Util.showShortToast(this, profile?.message.toString())
                    }
                }, { error ->
                    hideLoading()
                    Util.showShortToast(this, error.message.toString())
                })
        } else {
            Util.showShortToast(this, resources.getString(R.string.no_internet_connection))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results without a content Uri are ignored.
        if (requestCode == PICK_AVATAR && resultCode == Activity.RESULT_OK && data?.data != null) {
            updateAvatar(data.data!!)
        }
    }

    private fun updateAvatar(uri: Uri) {
        if (Util.isOnline(this)) {
            showLoading()
            // The whole picked image is read into memory before the request, and the part is
            // always named avatar.jpg.
            val image = contentResolver.openInputStream(uri)!!.use { it.readBytes() }
            val file = MultipartBody.Part.createFormData(
                "file", "avatar.jpg", RequestBody.create(MediaType.parse("image/*"), image))
            ApiUtils.getAPIService().updateAvatar(Util.md5("YOUR_API_KEY"), userInfo?.id ?: 0, file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ avatar: Avatar? ->
                    hideLoading()
                    if (avatar != null && avatar.status == 1) {
                        // The reply's imageUrl is a path on the media server, loaded into
                        // imgAvatar right away.
                        Glide.with(this).load("https://media.example/${avatar.imageUrl}").into(imgAvatar)
                        EventBus.getDefault().post("UPDATE_AVATAR")
                    } else {
                        Util.showShortToast(this, avatar?.message.toString())
                    }
                }, { error ->
                    hideLoading()
                    Util.showShortToast(this, error.message.toString())
                })
        } else {
            Util.showShortToast(this, resources.getString(R.string.no_internet_connection))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventName: String) {
        // Other strings are ignored, including the ones this activity posts itself.
        if (eventName == "UPDATE_USER_INFO") {
            userInfo = SharePrefUtil(this).getUserInfo()
            tvFullName.text = userInfo?.fullName
        }
    }
}
