package app.jump;

/**
 * JumpTarget 跳转目标
 */
public interface JumpTarget {
}
