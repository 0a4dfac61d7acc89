/*
 * Installs a global ViewPump interceptor at app start that applies Calligraphy fonts to inflated
 * views. It only reaches screens whose context is wrapped by ViewPumpContextWrapper, as
 * BaseActivity does.
 */
package com.melsatix.alowings.application

import android.app.Application

import com.melsatix.alowings.R

import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.Interceptor
import io.github.inflationx.viewpump.ViewPump

class AloWingsApplication : Application() {
    override fun onCreate() {
        super.onCreate()

        // Views with no font attribute get the default asset font, and R.attr.fontPath lets a
        // layout pick another.
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath("fonts/Volte_Rounded_Medium.ttf")
                            .setFontAttrId(R.attr.fontPath)
                            .build(),
                    ) as Interceptor,
                )
                .build(),
        )
    }
}
