package unnamed

/** The settings as the touch feed reads them (haptic, hapticStrength). */
typealias HapticSettings = Settings

/** The pad layout as the editor moves its handles (positionOf, withPosition). */
typealias HandlePositions = PadConfig
