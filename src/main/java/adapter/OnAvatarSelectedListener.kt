/*
 * A one-method callback that receives an ItemDetail chosen as the avatar.
 */
package adapter

import app.model.catalog.ItemDetail

interface OnAvatarSelectedListener {
    fun onAvatarSelected(avatar: ItemDetail)
}
