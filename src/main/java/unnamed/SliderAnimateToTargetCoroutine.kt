package unnamed

/**
 * Описание: Корутина-обертка для анимации слайдера.
 * Последовательно вызывает:
 * 1. animateToTarget(...) - анимирует значение слайдера к target
 * 2. onAnimationFinished() - вызывает callback после завершения анимации, если он задан
 */
internal suspend fun SliderAnimateToTargetCoroutine(state: SliderStateHolder, current: Float, target: Float, velocity: Float, onAnimationFinished: (() -> Unit)?) {
    animateToTarget(state, current, target, velocity)
    // Runs only if animateToTarget returns normally; an exception or cancellation skips the
    // callback.
    onAnimationFinished?.invoke()
}
