/*
 * Shows a welcome screen for signing in through another app, filling the views that the
 * CrossAppBaseFragment hooks target. Dagger injects the fields in onViewCreated, and a Crashlytics
 * breadcrumb is logged when the view is created. Each hook looks up its view by id through
 * requireView(), so it throws if called before the view exists or after it is destroyed.
 */
package app.login3

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.imageloading.ImageLoader
import app.login2.CrossAppBaseFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import injection.HasInjector
import zumba.com.syncplay.R

class CrossAppWelcomeFragment : CrossAppBaseFragment(), HasInjector {

    lateinit var imageLoader: ImageLoader

    lateinit var injector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = injector

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection runs before super.onViewCreated, so imageLoader and injector are already set
        // if the base setup reaches showHeadline.
        dagger.android.support.AndroidSupportInjection.inject(this)
        super.onViewCreated(view, savedInstanceState)

        val message = "CrossAppLoginFragment"
        val log = FirebaseCrashlytics.getInstance()
        log.log(message)
    }

    override fun setupUi() {

        val v = requireView()
        val textView = v.findViewById<TextView>(R.id.descriptionView)
        val string = getString(R.string.in_app_description)
        textView.setText(string)
    }

    /**
     * Sets options on the injected loader itself, so the app logo placeholder and circular crop
     * stay on that loader instance for any later loads.
     */
    override fun showHeadline(imageUrl: String) {

        val loader = imageLoader
        loader.setImagePath(imageUrl)
        val options = loader.options
        val placeholderRes = R.drawable.app_logo
        options.placeholderRes = placeholderRes
        loader.options.circular = true
        val v = requireView()
        val view = v.findViewById<ImageView>(R.id.avatar)
        loader.loadInto(view)
    }

    override fun showSubtitle(firstName: String) {
        val s = getString(R.string.in_app_login_button, firstName)
        getLoginButton().setText(s)
    }

    override fun showErrorMessage(userName: String) {
        val container = requireView()
        val tag = container.findViewById<TextView>(R.id.errorTextView)
        val c = getString(R.string.error_jwt, userName)
        tag.setText(c)
    }
}
