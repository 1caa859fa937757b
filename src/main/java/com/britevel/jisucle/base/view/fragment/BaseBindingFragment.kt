/*
 * Base fragment that builds its view binding by reflection from its type argument, then calls
 * initData once the view exists.
 */
package com.britevel.jisucle.base.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 基础的fragment
 */
abstract class BaseBindingFragment<B : ViewBinding> : Fragment() {
    lateinit var binding: B

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reads B from the direct superclass's type arguments, so a subclass must extend this
        // class directly with a concrete binding type, or the casts fail.
        val type = this.javaClass.genericSuperclass as ParameterizedType
        val aClass = type.actualTypeArguments[0] as Class<*>
        val method = aClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        // Calls the binding's static inflate; false leaves attaching to the fragment manager.
        @Suppress("UNCHECKED_CAST")
        binding = method.invoke(null, inflater, container, false) as B
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is already set here, so initData may use it.
        initData()
    }

    /**
     * 初始化数据
     */
    abstract fun initData()
}
