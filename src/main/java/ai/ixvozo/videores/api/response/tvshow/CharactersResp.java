/*
 * Plain data holder pairing a background image string with a list of characters.
 */
package ai.ixvozo.videores.api.response.tvshow;

import ai.ixvozo.videores.api.response.CharacterResp;

import java.util.List;

public class CharactersResp {
    public String backgroundImg;
    public List<CharacterResp> characters;

}
