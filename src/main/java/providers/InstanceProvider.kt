package providers

/**
 * A source of instances, kept in GeneralUtils' class-keyed maps. Its callers call no member of it.
 */
interface InstanceProvider
