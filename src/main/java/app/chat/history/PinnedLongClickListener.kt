/*
 * Handles long presses on pinned message rows by passing the row's chat, its adapter position and
 * true to the adapter's dispatchChat. Every itemType value, including unlisted ones, leads to that
 * same call, so the code records which view was pressed without changing the outcome.
 */
package app.chat.history

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PinnedLongClickListener   (val holder: GroupPinnedSentViewHolder, val adapter: PinHistoryAdapter,   val itemType:Int) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {


        // itemType is fixed per view when the holder attaches the listener; this when never reads
        // the pressed view v.
        when(itemType){

            0->{


                // NO_POSITION means the row is not bound to an item, for example while it is being
                // removed. Indexing items with it would read position -1, so nothing is
                // dispatched.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    try {
                        // Exceptions from the item lookup or from dispatchChat are dropped here,
                        // and the press still counts as handled.
                        adapter.dispatchChat(
                            adapter.items[holder.bindingAdapterPosition].chat,
                            holder.bindingAdapterPosition,
                            true
                        )
                    } catch (e: Exception) {
                    }
                }



            }
            1->{

                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                try {
                    adapter.dispatchChat(
                        adapter.items[holder.bindingAdapterPosition].chat,
                        holder.bindingAdapterPosition,
                        true
                    )
                } catch (e: Exception) {
                }
            }



            }

            2->{



                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    try {
                        adapter.dispatchChat(
                            adapter.items[holder.bindingAdapterPosition].chat,
                            holder.bindingAdapterPosition,
                            true
                        )
                    } catch (e: Exception) {
                    }
                }


            }


            3->{



                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    try {
                        adapter.dispatchChat(
                            adapter.items[holder.bindingAdapterPosition].chat,
                            holder.bindingAdapterPosition,
                            true
                        )
                    } catch (e: Exception) {
                    }
                }


            }

            4->{




                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    try {
                        adapter.dispatchChat(
                            adapter.items[holder.bindingAdapterPosition].chat,
                            holder.bindingAdapterPosition,
                            true
                        )
                    } catch (e: Exception) {
                    }
                }



            }


            else->{


                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    try {
                        adapter.dispatchChat(
                            adapter.items[holder.bindingAdapterPosition].chat,
                            holder.bindingAdapterPosition,
                            true
                        )
                    } catch (e: Exception) {
                    }
                }



            }




        }





        // Returning true consumes the long press, so the view does not also deliver a click when
        // the finger lifts.
        return true
    }


}
