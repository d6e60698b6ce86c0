/*
 * Keeps a banner row's binding for LiveStreamAdapter to configure.
 */
package app.click

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BannerBindingBase

class BannerHolder(val binding: BannerBindingBase) : RecyclerView.ViewHolder(binding.root)
