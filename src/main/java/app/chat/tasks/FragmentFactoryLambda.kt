/*
 * Implements a no-argument function whose result depends on the type given at construction: 0
 * builds a default page fragment, 1 builds a source fragment whose arguments carry "gp" under
 * "hc_source", and any other type yields Unit.
 */
package app.chat.tasks

import android.os.Bundle

class FragmentFactoryLambda(private val type: Int) : () -> (Any) {

        override fun invoke(): Any {
            when (this.type) {
                0 -> return DefaultPageFragment()
                1 -> {
                    val fragment = HcSourceFragment()
                    val bundle = Bundle()
                    bundle.putString("hc_source", "gp")
                    fragment.arguments = bundle
                    return fragment
                }
                2 -> return Unit
                3 -> return Unit
                else -> return Unit
            }

        }

        companion object {
            /**
             * One shared instance per type; each holds only its type, and every invoke builds a
             * new object.
             */
            @JvmField val FRAGMENT_FACTORY = FragmentFactoryLambda(0)
            @JvmField val GOOGLE_PLAY_FRAGMENT_FACTORY = FragmentFactoryLambda(1)
            @JvmField val UNIT_FACTORY_2 = FragmentFactoryLambda(2)
            @JvmField val UNIT_FACTORY_3 = FragmentFactoryLambda(3)
            @JvmField val UNIT_FACTORY_4 = FragmentFactoryLambda(4)
        }

}
