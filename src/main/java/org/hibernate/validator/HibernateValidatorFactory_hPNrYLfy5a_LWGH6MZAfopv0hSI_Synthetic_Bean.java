/*
 * Defines a singleton ArC bean that supplies a HibernateValidatorFactory under the types
 * HibernateValidatorFactory, ValidatorFactory and Object, with the qualifiers @Default, @Any and
 * @Named("quarkus-hibernate-validator-factory"). The constructor builds ten Instance<X> injection
 * providers, each held in a FixedValueSupplier. When the Singleton context looked up in get needs
 * an instance, it calls create. create resolves each provider under a child creational context,
 * gathers the results in a map keyed by type and qualifiers, and passes that map to a creator
 * Function found by key in ArcRecorder.syntheticBeanProviders. Destruction hands the instance to
 * an AutoCloseableDestroyer and logs any failure instead of throwing it.
 */
package org.hibernate.validator;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.BeanDestroyer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.impl.UncaughtExceptions;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Default;
import jakarta.inject.Named_ArcAnnotationLiteral;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jboss.logging.Logger;

/**
 * Implements InjectableBean, which the container queries for metadata and lifecycle, and Supplier,
 * whose get returns this bean object. Equality rests only on the identifier string.
 */
public class HibernateValidatorFactory_hPNrYLfy5a_LWGH6MZAfopv0hSI_Synthetic_Bean implements InjectableBean, Supplier {
	/**
	 * Bean types, built once in the constructor through the context class loader; getTypes returns
	 * this same set on every call.
	 */
	private final Set types;

	private final Set qualifiers;

	/**
	 * Provider of Instance<PropertyNodeNameProvider> with the default injection-point qualifiers;
	 * doCreate resolves it eighth.
	 */
	private final Supplier injectProviderSupplier8;

	/**
	 * Provider of Instance<ClockProvider> with the default injection-point qualifiers; doCreate
	 * resolves it fifth.
	 */
	private final Supplier injectProviderSupplier5;

	/**
	 * Provider of Instance<ValidatorFactoryCustomizer>; doCreate resolves it ninth.
	 */
	private final Supplier injectProviderSupplier9;

	private final Supplier injectProviderSupplier3;

	/**
	 * Provider of Instance<ScriptEvaluatorFactory>; doCreate resolves it fourth.
	 */
	private final Supplier injectProviderSupplier4;

	/**
	 * Provider of Instance<TraversableResolver>; doCreate resolves it seventh.
	 */
	private final Supplier injectProviderSupplier7;

	/**
	 * Provider of Instance<GetterPropertySelectionStrategy>; doCreate resolves it second.
	 */
	private final Supplier injectProviderSupplier2;

	/**
	 * Provider of Instance<ConstraintValidatorFactory>; doCreate resolves it last.
	 */
	private final Supplier injectProviderSupplier10;

	/**
	 * Provider of Instance<MessageInterpolator>; doCreate resolves it sixth.
	 */
	private final Supplier injectProviderSupplier6;

	/**
	 * Provider of Instance<ParameterNameProvider>; doCreate resolves it first.
	 */
	private final Supplier injectProviderSupplier1;

	/**
	 * Always the empty map. It goes to both the synthetic creational context and the destroyer, so
	 * neither sees any bean parameters.
	 */
	private final Map params;

	/**
	 * Builds every injection provider and the metadata sets eagerly. Any failure, such as a
	 * ClassNotFoundException from Class.forName, goes out unchecked through rethrow$, so
	 * constructing this bean can throw a checked exception that the constructor does not declare.
	 */
	public HibernateValidatorFactory_hPNrYLfy5a_LWGH6MZAfopv0hSI_Synthetic_Bean() {
		ClassLoader classLoader0;
		Set set0;
		Type[] typeArray0;
		ParameterizedTypeImpl jandex_ParameterizedTypeImpl;
		Set set1;
		InstanceProvider instanceProvider0;
		Set set2;
		InstanceProvider instanceProvider1;
		Set set3;
		Named_ArcAnnotationLiteral namedLiteral0;
		Set set4;
		InstanceProvider instanceProvider2;
		Set set5;
		InstanceProvider instanceProvider3;
		Set set6;
		InstanceProvider instanceProvider4;
		Set set7;
		InstanceProvider instanceProvider5;
		Set set8;
		InstanceProvider instanceProvider6;
		Set set9;
		InstanceProvider instanceProvider7;
		Set set10;
		InstanceProvider instanceProvider8;
		Set set11;
		InstanceProvider instanceProvider9;
		Set set12;
		Object[] objectArray0;
		try {
			// The context class loader captured here is used only for the bean types at the end.
			// Each injection-point type re-reads the context class loader inline.
			classLoader0 = Thread.currentThread().getContextClassLoader();
			set0 = Qualifiers.IP_DEFAULT_QUALIFIERS;
			typeArray0 = new Type[1];
			// The false argument loads the class without running its static initializers; only the
			// Class object is needed to build the Instance<X> type.
			typeArray0[0] = Class.forName("jakarta.validation.ParameterNameProvider", false, Thread.currentThread().getContextClassLoader());
			// Builds the parameterized type Instance<ParameterNameProvider> with no owner type.
			// The same pattern is repeated below for each of the ten providers.
			jandex_ParameterizedTypeImpl = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), typeArray0, null);
			set1 = Set.of();
			// The required type comes first and the qualifier set second; doCreate later keys the
			// resolved value by this same Instance type.
			instanceProvider0 = new InstanceProvider(jandex_ParameterizedTypeImpl, set0, null, set1, null, -1, false);
			// FixedValueSupplier holds the provider, so every get in doCreate yields this one
			// InstanceProvider object rather than a new one.
			injectProviderSupplier1 = new FixedValueSupplier(instanceProvider0);
			set2 = Qualifiers.IP_DEFAULT_QUALIFIERS;
			typeArray0 = new Type[1];
			typeArray0[0] = Class.forName("org.hibernate.validator.spi.properties.GetterPropertySelectionStrategy", false, Thread.currentThread().getContextClassLoader());
			jandex_ParameterizedTypeImpl = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), typeArray0, null);
			set3 = Set.of();
			instanceProvider1 = new InstanceProvider(jandex_ParameterizedTypeImpl, set2, null, set3, null, -1, false);
			injectProviderSupplier2 = new FixedValueSupplier(instanceProvider1);
			// A fresh HashSet replaces the shared default qualifiers here. This injection point
			// must match only beans named "locale-resolver-wrapper".
			set4 = new HashSet();
			namedLiteral0 = new Named_ArcAnnotationLiteral("locale-resolver-wrapper");
			set4.add(namedLiteral0);
			typeArray0 = new Type[1];
			typeArray0[0] = Class.forName("io.quarkus.hibernate.validator.runtime.locale.LocaleResolversWrapper", false, Thread.currentThread().getContextClassLoader());
			jandex_ParameterizedTypeImpl = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), typeArray0, null);
			set5 = Set.of();
			instanceProvider2 = new InstanceProvider(jandex_ParameterizedTypeImpl, set4, null, set5, null, -1, false);
			injectProviderSupplier3 = new FixedValueSupplier(instanceProvider2);
			set6 = Qualifiers.IP_DEFAULT_QUALIFIERS;
			typeArray0 = new Type[1];
			typeArray0[0] = Class.forName("org.hibernate.validator.spi.scripting.ScriptEvaluatorFactory", false, Thread.currentThread().getContextClassLoader());
			jandex_ParameterizedTypeImpl = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), typeArray0, null);
			set7 = Set.of();
			instanceProvider3 = new InstanceProvider(jandex_ParameterizedTypeImpl, set6, null, set7, null, -1, false);
			injectProviderSupplier4 = new FixedValueSupplier(instanceProvider3);
			set8 = Qualifiers.IP_DEFAULT_QUALIFIERS;
			typeArray0 = new Type[1];
			typeArray0[0] = Class.forName("jakarta.validation.ClockProvider", false, Thread.currentThread().getContextClassLoader());
			jandex_ParameterizedTypeImpl = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), typeArray0, null);
			set9 = Set.of();
			instanceProvider4 = new InstanceProvider(jandex_ParameterizedTypeImpl, set8, null, set9, null, -1, false);
			injectProviderSupplier5 = new FixedValueSupplier(instanceProvider4);
			set10 = Qualifiers.IP_DEFAULT_QUALIFIERS;
			typeArray0 = new Type[1];
			typeArray0[0] = Class.forName("jakarta.validation.MessageInterpolator", false, Thread.currentThread().getContextClassLoader());
			jandex_ParameterizedTypeImpl = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), typeArray0, null);
			set11 = Set.of();
			instanceProvider5 = new InstanceProvider(jandex_ParameterizedTypeImpl, set10, null, set11, null, -1, false);
			injectProviderSupplier6 = new FixedValueSupplier(instanceProvider5);
			set12 = Qualifiers.IP_DEFAULT_QUALIFIERS;
			typeArray0 = new Type[1];
			typeArray0[0] = Class.forName("jakarta.validation.TraversableResolver", false, Thread.currentThread().getContextClassLoader());
			jandex_ParameterizedTypeImpl = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), typeArray0, null);
			Set set13 = Set.of();
			instanceProvider6 = new InstanceProvider(jandex_ParameterizedTypeImpl, set12, null, set13, null, -1, false);
			injectProviderSupplier7 = new FixedValueSupplier(instanceProvider6);
			// The locals set2 through set7 are reused for the last three providers. Each
			// reassignment comes after the earlier InstanceProvider has taken its value, so the
			// earlier providers are not affected.
			set2 = Qualifiers.IP_DEFAULT_QUALIFIERS;
			typeArray0 = new Type[1];
			typeArray0[0] = Class.forName("org.hibernate.validator.spi.nodenameprovider.PropertyNodeNameProvider", false, Thread.currentThread().getContextClassLoader());
			jandex_ParameterizedTypeImpl = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), typeArray0, null);
			set3 = Set.of();
			instanceProvider7 = new InstanceProvider(jandex_ParameterizedTypeImpl, set2, null, set3, null, -1, false);
			injectProviderSupplier8 = new FixedValueSupplier(instanceProvider7);
			set4 = Qualifiers.IP_DEFAULT_QUALIFIERS;
			typeArray0 = new Type[1];
			typeArray0[0] = Class.forName("io.quarkus.hibernate.validator.ValidatorFactoryCustomizer", false, Thread.currentThread().getContextClassLoader());
			jandex_ParameterizedTypeImpl = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), typeArray0, null);
			set5 = Set.of();
			instanceProvider8 = new InstanceProvider(jandex_ParameterizedTypeImpl, set4, null, set5, null, -1, false);
			injectProviderSupplier9 = new FixedValueSupplier(instanceProvider8);
			set6 = Qualifiers.IP_DEFAULT_QUALIFIERS;
			typeArray0 = new Type[1];
			typeArray0[0] = Class.forName("jakarta.validation.ConstraintValidatorFactory", false, Thread.currentThread().getContextClassLoader());
			jandex_ParameterizedTypeImpl = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), typeArray0, null);
			set7 = Set.of();
			instanceProvider9 = new InstanceProvider(jandex_ParameterizedTypeImpl, set6, null, set7, null, -1, false);
			injectProviderSupplier10 = new FixedValueSupplier(instanceProvider9);
			// The bean types come in this order: implementation class, then its ValidatorFactory
			// interface, then Object. Removing one would stop injection by that type.
			objectArray0 = new Object[3];
			objectArray0[0] = Class.forName("org.hibernate.validator.HibernateValidatorFactory", false, classLoader0);
			objectArray0[1] = Class.forName("jakarta.validation.ValidatorFactory", false, classLoader0);
			objectArray0[2] = Object.class;
			types = Sets.of(objectArray0);
			// @Default and @Any sit alongside the @Named qualifier, so the bean resolves both for
			// unqualified injection and by name.
			objectArray0 = new Object[3];
			objectArray0[0] = Default.Literal.INSTANCE;
			objectArray0[1] = Any.Literal.INSTANCE;
			objectArray0[2] = new Named_ArcAnnotationLiteral("quarkus-hibernate-validator-factory");
			qualifiers = Sets.of(objectArray0);
			params = Collections.emptyMap();
		}
		catch (Throwable undeclared$) {
			// rethrow$ never returns; the throw statement only satisfies the compiler that the
			// constructor cannot complete normally past this point.
			throw rethrow$(undeclared$);
		}
	}

	@Override
	public String getIdentifier() {
		// Returns the fixed identifier that equals compares and that the creation error messages
		// embed.
		return "hPNrYLfy5a_LWGH6MZAfopv0hSI";
	}

	@Override
	public Object get() {
		// Returns this bean object itself, not a HibernateValidatorFactory instance; a factory
		// instance comes only from create or get(CreationalContext).
		return this;
	}

	/**
	 * Passes the instance, its creational context and the empty params map to a newly made
	 * AutoCloseableDestroyer. Any exception it raises is left to destroy to handle.
	 */
	private void doDestroy(HibernateValidatorFactory hibernateValidatorFactory0, CreationalContext creationalContext0) {
		Map map0;
		BeanDestroyer.AutoCloseableDestroyer beanDestroyer_AutoCloseableDestroyer0;
		map0 = params;
		beanDestroyer_AutoCloseableDestroyer0 = new BeanDestroyer.AutoCloseableDestroyer();
		beanDestroyer_AutoCloseableDestroyer0.destroy(hibernateValidatorFactory0, creationalContext0, map0);
	}

	/**
	 * Destruction never throws to its caller: every Throwable from doDestroy is caught and logged
	 * at error level.
	 */
	public void destroy(HibernateValidatorFactory hibernateValidatorFactory0, CreationalContext creationalContext0) {
		Throwable jandex_Throwable0;
		Logger logger0;
		StringBuilder stringBuilder0;
		try {
			this.doDestroy(hibernateValidatorFactory0, creationalContext0);
		} 
		catch (Throwable jandex_Throwable1) {
			jandex_Throwable0 = jandex_Throwable1;
			logger0 = UncaughtExceptions.LOGGER;
			// With debug logging on, the throwable is passed to the logger so its stack trace is
			// recorded. Otherwise the message ends with the throwable's toString only. In both
			// branches the level is error.
			if(logger0.isDebugEnabled()) {
				logger0.error("Error occurred while destroying instance of SYNTHETIC bean [types=[jakarta.validation.ValidatorFactory, java.lang.Object, org.hibernate.validator.HibernateValidatorFactory], qualifiers=[@Any, @Default, @Named(\"quarkus-hibernate-validator-factory\")], target=n/a]", jandex_Throwable0);
			}
			else {
				stringBuilder0 = new StringBuilder();
				stringBuilder0.append("Error occurred while destroying instance of SYNTHETIC bean [types=[jakarta.validation.ValidatorFactory, java.lang.Object, org.hibernate.validator.HibernateValidatorFactory], qualifiers=[@Any, @Default, @Named(\"quarkus-hibernate-validator-factory\")], target=n/a]");
				stringBuilder0.append(": ");
				stringBuilder0.append(jandex_Throwable0);
				logger0.error(stringBuilder0.toString());
			}
		}


	}

	@Override
	public void destroy(Object object0, CreationalContext creationalContext0) {
		// The cast sits outside the typed overload's try block. A non-HibernateValidatorFactory
		// argument therefore raises ClassCastException to the caller instead of being logged.
		this.destroy(((HibernateValidatorFactory)object0), creationalContext0);
	}

	/**
	 * Resolves the ten injection points in a fixed order, from 1 to 10, and then calls the
	 * creator. The first one that fails stops creation, so later providers are never resolved.
	 */
	private HibernateValidatorFactory doCreate(CreationalContext creationalContext0) {
		ClassLoader classLoader0;
		HashMap hashMap0;
		Type[] typeArray0;
		ParameterizedTypeImpl jandex_ParameterizedTypeImpl0;
		SyntheticCreationalContextImpl.TypeAndQualifiers syntheticCreationalContextImpl_TypeAndQualifiers0;
		InjectableReferenceProvider injectableReferenceProvider0;
		CreationalContextImpl creationalContextImpl0;
		Object object0;
		Annotation[] annotationArray0;
		SyntheticCreationalContextImpl syntheticCreationalContextImpl0;
		try {
			classLoader0 = Thread.currentThread().getContextClassLoader();
			// Maps a TypeAndQualifiers key (Instance<X> type plus qualifiers) to the resolved
			// Instance. The creator reads its dependencies from this map through the synthetic
			// creational context.
			hashMap0 = new HashMap();
			try {
				typeArray0 = new Type[1];
				typeArray0[0] = Class.forName("jakarta.validation.ParameterNameProvider", false, classLoader0);
				jandex_ParameterizedTypeImpl0 = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, classLoader0), typeArray0, null);
				// A null qualifier array marks a key for a default-qualified injection point. Only
				// the LocaleResolversWrapper key below carries an explicit annotation.
				syntheticCreationalContextImpl_TypeAndQualifiers0 = new SyntheticCreationalContextImpl.TypeAndQualifiers(jandex_ParameterizedTypeImpl0, null);
				injectableReferenceProvider0 = (InjectableReferenceProvider) injectProviderSupplier1.get();
				// A child of the caller's context is created for each provider, so any dependent
				// objects made while resolving it are tracked under the context passed to create.
				creationalContextImpl0 = CreationalContextImpl.child(injectableReferenceProvider0, creationalContext0);
				object0 = injectableReferenceProvider0.get(creationalContextImpl0);
				hashMap0.put(syntheticCreationalContextImpl_TypeAndQualifiers0, object0);
			}
			catch (RuntimeException runtimeException0) {
				// Only RuntimeException is wrapped here, with the bean identifier in the message.
				// A ClassNotFoundException from Class.forName skips this catch and reaches the
				// outer Throwable handler.
				throw new RuntimeException("Error injecting synthetic injection point of bean: hPNrYLfy5a_LWGH6MZAfopv0hSI", runtimeException0);
			} 
			try {
				typeArray0 = new Type[1];
				typeArray0[0] = Class.forName("org.hibernate.validator.spi.properties.GetterPropertySelectionStrategy", false, classLoader0);
				jandex_ParameterizedTypeImpl0 = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, classLoader0), typeArray0, null);
				syntheticCreationalContextImpl_TypeAndQualifiers0 = new SyntheticCreationalContextImpl.TypeAndQualifiers(jandex_ParameterizedTypeImpl0, null);
				injectableReferenceProvider0 = (InjectableReferenceProvider) injectProviderSupplier2.get();
				creationalContextImpl0 = CreationalContextImpl.child(injectableReferenceProvider0, creationalContext0);
				object0 = injectableReferenceProvider0.get(creationalContextImpl0);
				hashMap0.put(syntheticCreationalContextImpl_TypeAndQualifiers0, object0);
			}
			catch (RuntimeException runtimeException0) {
				throw new RuntimeException("Error injecting synthetic injection point of bean: hPNrYLfy5a_LWGH6MZAfopv0hSI", runtimeException0);
			} 
			try {
				typeArray0 = new Type[1];
				typeArray0[0] = Class.forName("io.quarkus.hibernate.validator.runtime.locale.LocaleResolversWrapper", false, classLoader0);
				jandex_ParameterizedTypeImpl0 = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, classLoader0), typeArray0, null);
				annotationArray0 = new Annotation[1];
				// This qualifier must match the @Named("locale-resolver-wrapper") set given to
				// injectProviderSupplier3 in the constructor, so the key describes the same
				// injection point.
				annotationArray0[0] = new Named_ArcAnnotationLiteral("locale-resolver-wrapper");
				syntheticCreationalContextImpl_TypeAndQualifiers0 = new SyntheticCreationalContextImpl.TypeAndQualifiers(jandex_ParameterizedTypeImpl0, annotationArray0);
				injectableReferenceProvider0 = (InjectableReferenceProvider) injectProviderSupplier3.get();
				creationalContextImpl0 = CreationalContextImpl.child(injectableReferenceProvider0, creationalContext0);
				object0 = injectableReferenceProvider0.get(creationalContextImpl0);
				hashMap0.put(syntheticCreationalContextImpl_TypeAndQualifiers0, object0);
			}
			catch (RuntimeException runtimeException0) {
				throw new RuntimeException("Error injecting synthetic injection point of bean: hPNrYLfy5a_LWGH6MZAfopv0hSI", runtimeException0);
			} 
			try {
				typeArray0 = new Type[1];
				typeArray0[0] = Class.forName("org.hibernate.validator.spi.scripting.ScriptEvaluatorFactory", false, classLoader0);
				jandex_ParameterizedTypeImpl0 = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, classLoader0), typeArray0, null);
				syntheticCreationalContextImpl_TypeAndQualifiers0 = new SyntheticCreationalContextImpl.TypeAndQualifiers(jandex_ParameterizedTypeImpl0, null);
				injectableReferenceProvider0 = (InjectableReferenceProvider) injectProviderSupplier4.get();
				creationalContextImpl0 = CreationalContextImpl.child(injectableReferenceProvider0, creationalContext0);
				object0 = injectableReferenceProvider0.get(creationalContextImpl0);
				hashMap0.put(syntheticCreationalContextImpl_TypeAndQualifiers0, object0);
			}
			catch (RuntimeException runtimeException0) {
				throw new RuntimeException("Error injecting synthetic injection point of bean: hPNrYLfy5a_LWGH6MZAfopv0hSI", runtimeException0);
			} 
			try {
				typeArray0 = new Type[1];
				typeArray0[0] = Class.forName("jakarta.validation.ClockProvider", false, classLoader0);
				jandex_ParameterizedTypeImpl0 = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, classLoader0), typeArray0, null);
				syntheticCreationalContextImpl_TypeAndQualifiers0 = new SyntheticCreationalContextImpl.TypeAndQualifiers(jandex_ParameterizedTypeImpl0, null);
				injectableReferenceProvider0 = (InjectableReferenceProvider) injectProviderSupplier5.get();
				creationalContextImpl0 = CreationalContextImpl.child(injectableReferenceProvider0, creationalContext0);
				object0 = injectableReferenceProvider0.get(creationalContextImpl0);
				hashMap0.put(syntheticCreationalContextImpl_TypeAndQualifiers0, object0);
			}
			catch (RuntimeException runtimeException0) {
				throw new RuntimeException("Error injecting synthetic injection point of bean: hPNrYLfy5a_LWGH6MZAfopv0hSI", runtimeException0);
			} 
			try {
				typeArray0 = new Type[1];
				typeArray0[0] = Class.forName("jakarta.validation.MessageInterpolator", false, classLoader0);
				jandex_ParameterizedTypeImpl0 = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, classLoader0), typeArray0, null);
				syntheticCreationalContextImpl_TypeAndQualifiers0 = new SyntheticCreationalContextImpl.TypeAndQualifiers(jandex_ParameterizedTypeImpl0, null);
				injectableReferenceProvider0 = (InjectableReferenceProvider) injectProviderSupplier6.get();
				creationalContextImpl0 = CreationalContextImpl.child(injectableReferenceProvider0, creationalContext0);
				object0 = injectableReferenceProvider0.get(creationalContextImpl0);
				hashMap0.put(syntheticCreationalContextImpl_TypeAndQualifiers0, object0);
			}
			catch (RuntimeException runtimeException0) {
				throw new RuntimeException("Error injecting synthetic injection point of bean: hPNrYLfy5a_LWGH6MZAfopv0hSI", runtimeException0);
			} 
			try {
				typeArray0 = new Type[1];
				typeArray0[0] = Class.forName("jakarta.validation.TraversableResolver", false, classLoader0);
				jandex_ParameterizedTypeImpl0 = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, classLoader0), typeArray0, null);
				syntheticCreationalContextImpl_TypeAndQualifiers0 = new SyntheticCreationalContextImpl.TypeAndQualifiers(jandex_ParameterizedTypeImpl0, null);
				injectableReferenceProvider0 = (InjectableReferenceProvider) injectProviderSupplier7.get();
				creationalContextImpl0 = CreationalContextImpl.child(injectableReferenceProvider0, creationalContext0);
				object0 = injectableReferenceProvider0.get(creationalContextImpl0);
				hashMap0.put(syntheticCreationalContextImpl_TypeAndQualifiers0, object0);
			}
			catch (RuntimeException runtimeException0) {
				throw new RuntimeException("Error injecting synthetic injection point of bean: hPNrYLfy5a_LWGH6MZAfopv0hSI", runtimeException0);
			} 
			try {
				typeArray0 = new Type[1];
				typeArray0[0] = Class.forName("org.hibernate.validator.spi.nodenameprovider.PropertyNodeNameProvider", false, classLoader0);
				jandex_ParameterizedTypeImpl0 = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, classLoader0), typeArray0, null);
				syntheticCreationalContextImpl_TypeAndQualifiers0 = new SyntheticCreationalContextImpl.TypeAndQualifiers(jandex_ParameterizedTypeImpl0, null);
				injectableReferenceProvider0 = (InjectableReferenceProvider) injectProviderSupplier8.get();
				creationalContextImpl0 = CreationalContextImpl.child(injectableReferenceProvider0, creationalContext0);
				object0 = injectableReferenceProvider0.get(creationalContextImpl0);
				hashMap0.put(syntheticCreationalContextImpl_TypeAndQualifiers0, object0);
			}
			catch (RuntimeException runtimeException0) {
				throw new RuntimeException("Error injecting synthetic injection point of bean: hPNrYLfy5a_LWGH6MZAfopv0hSI", runtimeException0);
			} 
			try {
				typeArray0 = new Type[1];
				typeArray0[0] = Class.forName("io.quarkus.hibernate.validator.ValidatorFactoryCustomizer", false, classLoader0);
				jandex_ParameterizedTypeImpl0 = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, classLoader0), typeArray0, null);
				syntheticCreationalContextImpl_TypeAndQualifiers0 = new SyntheticCreationalContextImpl.TypeAndQualifiers(jandex_ParameterizedTypeImpl0, null);
				injectableReferenceProvider0 = (InjectableReferenceProvider) injectProviderSupplier9.get();
				creationalContextImpl0 = CreationalContextImpl.child(injectableReferenceProvider0, creationalContext0);
				object0 = injectableReferenceProvider0.get(creationalContextImpl0);
				hashMap0.put(syntheticCreationalContextImpl_TypeAndQualifiers0, object0);
			}
			catch (RuntimeException runtimeException0) {
				throw new RuntimeException("Error injecting synthetic injection point of bean: hPNrYLfy5a_LWGH6MZAfopv0hSI", runtimeException0);
			} 
			try {
				typeArray0 = new Type[1];
				typeArray0[0] = Class.forName("jakarta.validation.ConstraintValidatorFactory", false, classLoader0);
				jandex_ParameterizedTypeImpl0 = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, classLoader0), typeArray0, null);
				syntheticCreationalContextImpl_TypeAndQualifiers0 = new SyntheticCreationalContextImpl.TypeAndQualifiers(jandex_ParameterizedTypeImpl0, null);
				injectableReferenceProvider0 = (InjectableReferenceProvider) injectProviderSupplier10.get();
				creationalContextImpl0 = CreationalContextImpl.child(injectableReferenceProvider0, creationalContext0);
				object0 = injectableReferenceProvider0.get(creationalContextImpl0);
				hashMap0.put(syntheticCreationalContextImpl_TypeAndQualifiers0, object0);
			}
			catch (RuntimeException runtimeException0) {
				throw new RuntimeException("Error injecting synthetic injection point of bean: hPNrYLfy5a_LWGH6MZAfopv0hSI", runtimeException0);
			} 
			// Built only after all ten entries are in the map, so the creator never sees a partial
			// set of dependencies.
			syntheticCreationalContextImpl0 = new SyntheticCreationalContextImpl(creationalContext0, params, hashMap0);
			try {
				return this.createSynthetic(syntheticCreationalContextImpl0);
			}
			catch (Exception exception0) {
				// An Exception from the creator becomes a CreationException whose message includes
				// the bean identifier and the cause's toString. Errors are not caught here and go
				// to the outer handler.
				throw new CreationException((("Error creating synthetic bean [" + "hPNrYLfy5a_LWGH6MZAfopv0hSI") + "]: ") + exception0.toString(), exception0);
			}
		}
		catch (Throwable undeclared$) {
			// Rethrows unchanged whatever escaped the inner handlers, including checked
			// exceptions, which create then wraps.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Looks the creator Function up by a fixed key on every call, so a call made after the entry
	 * appears succeeds even if an earlier call failed.
	 */
	private HibernateValidatorFactory createSynthetic(SyntheticCreationalContext syntheticCreationalContext0) {
		Map map0;
		Object object0;
		map0 = ArcRecorder.syntheticBeanProviders;
		object0 = map0.get("org_hibernate_validator_HibernateValidatorFactory_0a13438860acd148012034c1912c5ef4d51b8873");
		// A missing entry makes creation fail with a CreationException naming the bean class and
		// the key. No default instance is built.
		if(object0 != null) {
			// The Function receives the synthetic context holding the resolved Instance map and
			// the empty params, and its result is cast to HibernateValidatorFactory.
			return (HibernateValidatorFactory)((Function)object0).apply(syntheticCreationalContext0);
		}
		StringBuilder stringBuilder0 = new StringBuilder();
		stringBuilder0.append("Synthetic bean instance for ");
		stringBuilder0.append("org.hibernate.validator.HibernateValidatorFactory");
		stringBuilder0.append(" not initialized yet: ");
		stringBuilder0.append("org_hibernate_validator_HibernateValidatorFactory_0a13438860acd148012034c1912c5ef4d51b8873");
		throw new CreationException(stringBuilder0.toString());
	}

	/**
	 * RuntimeExceptions, CreationException among them, pass through unchanged. A checked exception
	 * smuggled out by rethrow$, such as ClassNotFoundException, is wrapped in a new
	 * CreationException. Errors are not caught here.
	 */
	@Override
	public HibernateValidatorFactory create(CreationalContext creationalContext0) {
		Exception exception0;
		try {
			return this.doCreate(creationalContext0);
		}
		catch (Exception exception1) {
			exception0 = exception1;
			if(exception0 instanceof RuntimeException) {
				throw ((RuntimeException)exception0);
			}
			throw new CreationException(exception0);
		}


	}

	/**
	 * Delegates to the active Singleton context, which creates the instance through create when it
	 * holds none yet. A new CreationalContextImpl for this bean is passed, and the argument is not
	 * consulted.
	 */
	@Override
	public HibernateValidatorFactory get(CreationalContext creationalContext0) {
		HibernateValidatorFactory hibernateValidatorFactory0;
		ArcContainer arcContainer0;
		Context context0;
		CreationalContextImpl creationalContextImpl0;
		arcContainer0 = Arc.container();
		// The scope looked up here must stay in step with getScope, which also reports Singleton.
		context0 = arcContainer0.getActiveContext(Singleton.class);
		creationalContextImpl0 = new CreationalContextImpl((Contextual) this);
		hibernateValidatorFactory0 = (HibernateValidatorFactory)context0.get((Contextual) this, creationalContextImpl0);
		return hibernateValidatorFactory0;
	}

	@Override
	public Set getTypes() {
		return this.types;
	}

	@Override
	public Class getScope() {
		// Keep this in step with the Singleton context that get looks up.
		return Singleton.class;
	}

	@Override
	public Set getQualifiers() {
		return this.qualifiers;
	}

	@Override
	public Class getBeanClass() {
		// Both bean class and implementation class report HibernateValidatorFactory, since no
		// separate implementation type is declared here.
		return HibernateValidatorFactory.class;
	}

	@Override
	public Class getImplementationClass() {
		return HibernateValidatorFactory.class;
	}

	@Override
	public Kind getKind() {
		// SYNTHETIC matches the kind named in the destruction log message.
		return Kind.SYNTHETIC;
	}

	@Override
	public boolean equals(Object o) {
		if(this == o) {
			return true;
		}
		if(o == null) {
			return false;
		}
		// Any InjectableBean that reports the same identifier is equal, even one of a different
		// class; all other objects are unequal.
		if(o instanceof InjectableBean) {
			return "hPNrYLfy5a_LWGH6MZAfopv0hSI".equals(((InjectableBean)o).getIdentifier());
		}
		return false;
	}

	@Override
	public int hashCode() {
		// A fixed constant, so any two instances of this class, which equals always treats as
		// equal, hash alike.
		return -651501208;
	}

	@Override
	public String toString() {
		// Delegates formatting of the bean's description to Beans.toString.
		return Beans.toString(this);
	}

	// Rethrows any throwable unchecked, so checked exceptions pass through undeclared.
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The cast to T is erased and unchecked, so the original throwable is thrown as-is with no
		// ClassCastException. The RuntimeException return type lets callers write throw
		// rethrow$(...) so the compiler sees that the path ends.
		throw (T) thrown;
	}
}
