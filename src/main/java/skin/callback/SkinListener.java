/*
 * Receives a selected skin id and generic results tagged by type.
 */
package skin.callback;

public interface SkinListener
{
    void onSkinSelected(String skinId);

    void onResult(int type, Object obj);
    
}
