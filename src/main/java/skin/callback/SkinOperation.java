/*
 * Empty marker type that skin operations such as deletion implement.
 */
package skin.callback;

public interface SkinOperation
{
}
