/*
 * Base activity that styles the status bar and creates its ViewBinding by reflection from the
 * subclass's type argument. It sets that binding as the content view, then calls initData and
 * listener in that order. Subclasses supply the binding type and initData.
 */
package com.britevel.jisucle.base.view.activity

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.britevel.jisucle.R
import com.britevel.jisucle.base.util.StatusBarKt

import java.lang.reflect.ParameterizedType

/**
 * 基础的activity
 */
abstract class BaseBindingActivity<B : ViewBinding> : AppCompatActivity() {
    /**
     * Set only by buildBinding. Reading it after that step returned early throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarKt.fitSystemBar(this)
        StatusBarKt.lightStatusBar(this, true)
        window.statusBarColor = ContextCompat.getColor(this, R.color.main_bg)
        buildBinding()
        binding.root.fitsSystemWindows = true
        initData()
        listener()
    }

    private fun buildBinding() {
        // Requires the concrete class to extend BaseBindingActivity directly with a concrete
        // binding class. Otherwise the casts here or below throw.
        val type = this.javaClass.genericSuperclass as ParameterizedType
        val actualTypeArguments = type.actualTypeArguments
        if (actualTypeArguments.size != 1) {
            throw IllegalArgumentException("actualTypeArguments.length != 1")
        }
        val aClass = actualTypeArguments[0] as Class<*>

        if (aClass == ViewBinding::class.java || !ViewBinding::class.java.isAssignableFrom(
                aClass
            )
        ) {
            return
        }
        try {
            // Calls the binding class's static inflate(LayoutInflater) method with a null
            // receiver.
            val method = aClass.getMethod("inflate", LayoutInflater::class.java)
            method.isAccessible = true
            val binding = method.invoke(null, layoutInflater) as B
            this.binding = binding
            setContentView(this.binding.root)
        } catch (e: Exception) {
            Log.i("wangxin", e.message.toString())
            e.printStackTrace()
            // The exception is rethrown so onCreate fails instead of continuing without a binding.
            throw e
        }
    }

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 各种监听器
     */
    open fun listener() {
    }
}
