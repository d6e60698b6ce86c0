/*
 * Builds the gallery fragment's view models as a no-argument function object whose callbackId
 * selects which one it returns.
 */
package app.photos

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import kotlin.jvm.internal.Lambda
import lassi.mediapicker.PickerViewModel
import selectedmedia.SelectedMediaViewModel
import viewmodel.ViewModelFactory

internal class ViewModelInitializer(private val fragment: GalleryFragment, private val callbackId: Int) :
    Lambda<ViewModel>(0),
    Function0<ViewModel> {
    override fun invoke(): ViewModel {
        fragment.apply {
            return when (callbackId) {
                0 -> {
                    // Id 0 gives a SelectedMediaViewModel and any other id a PickerViewModel, both
                    // from a provider scoped to the fragment, so repeated calls reuse one
                    // instance.
                    ViewModelProvider(this, ViewModelFactory(this.requireContext(), 2))
                        .get<SelectedMediaViewModel>()
                }
                else -> {
                    ViewModelProvider(this, ViewModelFactory(this.requireContext(), 1))
                        .get<PickerViewModel>()
                }
            }
        }
    }
}
