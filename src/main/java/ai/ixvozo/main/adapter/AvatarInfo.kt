/*
 * Holds an avatar's image URL, display name and kid flag.
 */
package ai.ixvozo.main.adapter

data class AvatarInfo(val isKid:Boolean, var url: String, var name:String)
