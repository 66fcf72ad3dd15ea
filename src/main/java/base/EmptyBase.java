package base;

public abstract class EmptyBase {
}
